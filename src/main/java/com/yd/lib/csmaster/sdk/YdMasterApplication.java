/*
 * Application entry point that adds nothing to JzApplication beyond calling its onCreate.
 */
package com.yd.lib.csmaster.sdk;

import com.jiaozi.sdk.union.api.JzApplication;

public class YdMasterApplication extends JzApplication {


    @Override
    public void onCreate() {
        super.onCreate();
    }


}
