/*
 * Stand-in for the platform SDK (com.yd.master), the host that loads this adapter. No registry
 * serves it; this plain replacement holds only the members that the adapter and its example call.
 */
package com.yd.master.entity.pay;

import com.yd.master.entity.user.CSMasterPlatformSubUserInfo;

/**
 * What the game pays for, and the role that pays; the zone is the role's.
 */
public class CSMasterCpPayInfo {
    private final CSMasterPlatformSubUserInfo cpUserInfo;
    private final String amount;
    private final int count;
    private final String productName;

    public CSMasterCpPayInfo(CSMasterPlatformSubUserInfo cpUserInfo, String amount, int count, String productName) {
        this.cpUserInfo = cpUserInfo;
        this.amount = amount;
        this.count = count;
        this.productName = productName;
    }

    public CSMasterPlatformSubUserInfo getCpUserInfo() {
        return cpUserInfo;
    }

    public String getZoneId() {
        return cpUserInfo.getZoneId();
    }

    public String getZoneName() {
        return cpUserInfo.getZoneName();
    }

    public String getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getProductName() {
        return productName;
    }
}
