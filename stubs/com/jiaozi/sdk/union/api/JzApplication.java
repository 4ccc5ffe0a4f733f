/*
 * Stand-in for the channel SDK (com.jiaozi.sdk.union.api), a sign-in and billing service that no
 * registry serves. This plain replacement holds only the members that the adapter calls.
 */
package com.jiaozi.sdk.union.api;

import android.app.Application;
import android.util.Log;

/**
 * The channel's Application: sets the channel up when the app starts.
 */
public class JzApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(JzUnionSDK.TAG, "application set up: " + getPackageName());
    }
}
