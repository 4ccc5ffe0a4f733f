/*
 * Binds the YdMasterSDK adapter to this activity and relays each lifecycle, new-intent,
 * activity-result and permission callback to it, always after the matching super call. In
 * onCreate, initGameActivity runs before the adapter's onCreate, so the adapter already holds this
 * activity then. The switch-account listener is set last. The adapter comes from getInstance, and
 * ExampleRun and YdMasterSDKTest later call login, pay and quit on what getInstance gives them.
 * The static printing helper makes callbacks that only write to standard output.
 */
package com.yd.lib.csmaster.example;

import android.content.Intent;
import android.os.Bundle;

import com.yd.lib.csmaster.sdk.YdMasterSDK;
import com.yd.master.api.CSMasterActivity;
import com.yd.master.callback.CSMasterCallBack;
import com.yd.master.entity.CSMasterErrorInfo;

/**
 * The game activity, doing what the platform and a game do: it starts the adapter and forwards
 * its own lifecycle to it.
 */
public class ExampleGameActivity extends CSMasterActivity {
    private final YdMasterSDK sdk = YdMasterSDK.getInstance();

    /**
     * A callback that prints its result under the given name.
     */
    public static <T> CSMasterCallBack<T> printing(final String name) {
        // Nothing is stored, so a caller can only see the result on the console. For example, an
        // account loss, which YdMasterSDKTest expects as onFailed, prints "switch account failed:
        // " and then the error.
        return new CSMasterCallBack<T>() {
            @Override
            public void onSuccess(T result) {
                System.out.println(name + " succeeded: " + result);
            }

            @Override
            public void onFailed(CSMasterErrorInfo errorInfo) {
                System.out.println(name + " failed: " + errorInfo);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk.initGameActivity(this);
        sdk.onCreate(this);
        sdk.setFloatViewSwitchAccountListener(this, printing("switch account"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sdk.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        sdk.onStop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdk.onRestart(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sdk.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        sdk.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This adapter call takes no Context, unlike the other forwards, but YdMasterSDKTest still
        // expects the channel's record of it to begin with this activity.
        sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
