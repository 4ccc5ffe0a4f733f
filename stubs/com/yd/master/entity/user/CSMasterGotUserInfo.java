/*
 * Stand-in for the platform SDK (com.yd.master), the host that loads this adapter. No registry
 * serves it; this plain replacement holds only the members that the adapter and its example call.
 */
package com.yd.master.entity.user;

/**
 * The platform's user for a channel sign-in.
 */
public class CSMasterGotUserInfo {
    private final String channelName;
    private final String userId;
    private final String token;

    public CSMasterGotUserInfo(String channelName, String userId, String token) {
        this.channelName = channelName;
        this.userId = userId;
        this.token = token;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return channelName + " user " + userId + " token " + token;
    }
}
