/*
 * Stand-in for the platform SDK (com.yd.master), the host that loads this adapter. No registry
 * serves it; this plain replacement holds only the members that the adapter and its example call.
 */
package com.yd.master.entity;

public class CSMasterErrorInfo {
    private final int code;
    private final String msg;

    public CSMasterErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return code + " " + msg;
    }
}
