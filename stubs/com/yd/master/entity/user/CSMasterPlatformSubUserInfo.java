/*
 * Stand-in for the platform SDK (com.yd.master), the host that loads this adapter. No registry
 * serves it; this plain replacement holds only the members that the adapter and its example call.
 */
package com.yd.master.entity.user;

/**
 * The game's role.
 */
public class CSMasterPlatformSubUserInfo {
    private final String roleId;
    private final String roleName;
    private final String gameLevel;
    private final String zoneId;
    private final String zoneName;

    public CSMasterPlatformSubUserInfo(String roleId, String roleName, String gameLevel, String zoneId, String zoneName) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.gameLevel = gameLevel;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getGameLevel() {
        return gameLevel;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }
}
