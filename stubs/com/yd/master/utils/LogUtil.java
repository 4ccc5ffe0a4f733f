/*
 * Stand-in for the platform SDK (com.yd.master), the host that loads this adapter. No registry
 * serves it; this plain replacement holds only the members that the adapter and its example call.
 */
package com.yd.master.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String msg) {
        Log.i("CSMaster", msg);
    }
}
