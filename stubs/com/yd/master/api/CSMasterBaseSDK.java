/*
 * Stand-in for the platform SDK (com.yd.master), the host that loads this adapter. No registry
 * serves it; this plain replacement holds only the members that the adapter and its example call.
 */
package com.yd.master.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.yd.master.callback.CSMasterCallBack;
import com.yd.master.callback.CSMasterQuitCallBack;
import com.yd.master.contacts.CSMasterGameAction;
import com.yd.master.entity.CSMasterConfigInfo;
import com.yd.master.entity.CSMasterErrorInfo;
import com.yd.master.entity.pay.CSMasterCpPayInfo;
import com.yd.master.entity.pay.CSMasterGotPayInfo;
import com.yd.master.entity.user.CSMasterGotUserInfo;
import com.yd.master.entity.user.CSMasterPlatformSubUserInfo;

import java.util.Map;
import java.util.UUID;

/**
 * Base class of a channel adapter: keeps the game activity, the config and the callbacks, and
 * stands in for the platform's user and order exchanges.
 */
public abstract class CSMasterBaseSDK {
    protected Activity mActivity;
    protected CSMasterConfigInfo configInfo;
    protected CSMasterCallBack<CSMasterGotUserInfo> loginCallBack;
    protected CSMasterCallBack<Bundle> payCallBack;

    /**
     * Keeps the game activity that the channel calls get.
     */
    public void initGameActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Reads each config key from the application's manifest meta-data.
     */
    public void onCreate(Context context) {
        configInfo = new CSMasterConfigInfo();
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            for (String key : getConfigKeys()) {
                Object value = metaData == null ? null : metaData.get(key);
                configInfo.getSdkConfigMap().put(key, value == null ? null : String.valueOf(value));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void login(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        loginCallBack = callBack;
    }

    public void doPayBySDK(Context context, CSMasterCpPayInfo cpPayInfo, CSMasterCallBack<Bundle> callBack) {
        payCallBack = callBack;
    }

    /**
     * Exchanges the channel's token and user id for the platform's user.
     */
    protected void onGotNewUserInfo(Activity activity, String channelName, String appId, Map<String, String> params,
                                    CSMasterCallBack<CSMasterGotUserInfo> callBack) {
        String userId = params.get("userid");
        String token = params.get("token");
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            callBack.onFailed(new CSMasterErrorInfo(-1, "missing appId, user id or token"));
            return;
        }
        callBack.onSuccess(new CSMasterGotUserInfo(channelName, userId, token));
    }

    /**
     * Creates the platform's order for a payment.
     */
    protected void onGotNewOrderInfo(Activity activity, String channelName, String appId, CSMasterCpPayInfo cpPayInfo,
                                     Map<String, Object> params, CSMasterCallBack<CSMasterGotPayInfo> callBack) {
        double amount;
        try {
            amount = Double.parseDouble(cpPayInfo.getAmount());
        } catch (RuntimeException e) {
            amount = 0;
        }
        if (TextUtils.isEmpty(appId) || !(amount > 0)) {
            callBack.onFailed(new CSMasterErrorInfo(-1, "order refused: appId or amount"));
            return;
        }
        String orderId = UUID.randomUUID().toString().replace("-", "");
        callBack.onSuccess(new CSMasterGotPayInfo(orderId, channelName + ":" + appId + ":" + orderId));
    }

    public void submitUserInfo(Context context, CSMasterGameAction action, CSMasterPlatformSubUserInfo userInfo) {
    }

    public void setFloatViewSwitchAccountListener(Context context, CSMasterCallBack<CSMasterGotUserInfo> callBack) {
    }

    public void logout(Context context, CSMasterCallBack<String> callBack) {
    }

    public void onStart(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onStop(Context context) {
    }

    public void onRestart(Context context) {
    }

    public void onResume(Context context) {
    }

    public void onDestroy(Context context) {
    }

    public void onNewIntent(Context context, Intent intent) {
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent intent) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void destroySDK(Context context) {
    }

    public abstract void quit(Context context, CSMasterQuitCallBack quitCallBack);

    public abstract boolean hadPlatformQuitUI();

    public abstract String[] getConfigKeys();

    public abstract String getChannelName();

    public abstract String getPlatformVersion();
}
