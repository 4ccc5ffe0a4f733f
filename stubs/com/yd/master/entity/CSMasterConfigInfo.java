/*
 * Stand-in for the platform SDK (com.yd.master), the host that loads this adapter. No registry
 * serves it; this plain replacement holds only the members that the adapter and its example call.
 */
package com.yd.master.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * The adapter's config: each config key with its manifest value.
 */
public class CSMasterConfigInfo {
    private final Map<String, String> sdkConfigMap = new HashMap<>();

    public Map<String, String> getSdkConfigMap() {
        return sdkConfigMap;
    }
}
