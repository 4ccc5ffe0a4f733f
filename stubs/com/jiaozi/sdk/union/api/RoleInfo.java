/*
 * Stand-in for the channel SDK (com.jiaozi.sdk.union.api), a sign-in and billing service that no
 * registry serves. This plain replacement holds only the members that the adapter calls.
 */
package com.jiaozi.sdk.union.api;

/**
 * A role report as the channel takes it.
 */
public class RoleInfo {
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private int type;

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "type=" + type + " roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel
                + " serverId=" + serverId + " serverName=" + serverName;
    }
}
