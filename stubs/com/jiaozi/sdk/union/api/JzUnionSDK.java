/*
 * Stand-in for the channel SDK (com.jiaozi.sdk.union.api), a sign-in and billing service that no
 * registry serves. This plain replacement holds only the members that the adapter calls.
 */
package com.jiaozi.sdk.union.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.UUID;

/**
 * The channel's entry point. Logs every call under {@link #TAG} with what it was handed. Sign-in
 * answers with a test account; billing answers unpaid unless a test's own call says otherwise.
 */
public class JzUnionSDK {
    public static final String TAG = "JzUnionSDK";
    private static final String TEST_USER_ID = "jz_test_10001";

    private static OnLogoutListener logoutListener;
    private static String signedInUser;
    private static String nextLoginFailure;
    private static boolean nextLoginWithoutToken;
    private static Boolean nextPayPaid;

    private static void log(String call, Object... args) {
        Log.i(TAG, call + " " + Arrays.toString(args));
    }

    /**
     * Test hook: the next sign-in fails with this message.
     */
    public static void failNextLogin(String message) {
        nextLoginFailure = message;
    }

    /**
     * Test hook: the next sign-in answers without a token.
     */
    public static void omitNextToken() {
        nextLoginWithoutToken = true;
    }

    /**
     * Test hook: the next payment is paid (true) or cancelled (false) instead of unpaid.
     */
    public static void answerNextPay(boolean paid) {
        nextPayPaid = paid;
    }

    public static void onCreate(Activity activity) {
        log("onCreate", activity);
    }

    public static void setOnSdkLogoutListener(OnLogoutListener listener) {
        log("setOnSdkLogoutListener", listener);
        logoutListener = listener;
    }

    public static void login(Activity activity, OnLoginListener listener) {
        log("login", activity);
        String failure = nextLoginFailure;
        boolean withoutToken = nextLoginWithoutToken;
        nextLoginFailure = null;
        nextLoginWithoutToken = false;
        if (failure != null) {
            listener.onLoginFailed(failure);
            return;
        }
        signedInUser = TEST_USER_ID;
        Bundle bundle = new Bundle();
        bundle.putString("key_user_id", signedInUser);
        if (!withoutToken) {
            bundle.putString("key_token", UUID.randomUUID().toString());
        }
        listener.onLoginSuccess(bundle);
    }

    public static void pay(Activity activity, PayInfo payInfo, OnPayListener listener) {
        log("pay", activity, payInfo);
        Boolean paid = nextPayPaid;
        nextPayPaid = null;
        if (paid == null) {
            listener.onPayFailed("unpaid");
        } else if (paid) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", payInfo.getOrderId());
            listener.onPaySuccess(bundle);
        } else {
            listener.onPayCancel();
        }
    }

    public static void reportRoleInfo(RoleInfo roleInfo) {
        log("reportRoleInfo", roleInfo);
    }

    public static void exitSdk(Activity activity, RoleInfo roleInfo, OnExitListener listener) {
        log("exitSdk", activity, roleInfo);
        listener.onSdkExit();
    }

    /**
     * Signs the user out and tells the logout listener.
     */
    public static void logout(Activity activity) {
        log("logout", activity, signedInUser);
        signedInUser = null;
        if (logoutListener != null) {
            logoutListener.onLogout(new Bundle());
        }
    }

    public static void onStart(Activity activity) {
        log("onStart", activity);
    }

    public static void onPause(Activity activity) {
        log("onPause", activity);
    }

    public static void onStop(Activity activity) {
        log("onStop", activity);
    }

    public static void onRestart(Activity activity) {
        log("onRestart", activity);
    }

    public static void onResume(Activity activity) {
        log("onResume", activity);
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy", activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent", activity, intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        log("onActivityResult", activity, requestCode, resultCode, intent);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        log("onRequestPermissionsResult", activity, requestCode, Arrays.toString(permissions),
                Arrays.toString(grantResults));
    }
}
