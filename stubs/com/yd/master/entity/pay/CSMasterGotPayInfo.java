/*
 * Stand-in for the platform SDK (com.yd.master), the host that loads this adapter. No registry
 * serves it; this plain replacement holds only the members that the adapter and its example call.
 */
package com.yd.master.entity.pay;

/**
 * The platform's order.
 */
public class CSMasterGotPayInfo {
    private final String orderId;
    private final String extra;

    public CSMasterGotPayInfo(String orderId, String extra) {
        this.orderId = orderId;
        this.extra = extra;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getExtra() {
        return extra;
    }
}
