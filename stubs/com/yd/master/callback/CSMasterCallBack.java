/*
 * Stand-in for the platform SDK (com.yd.master), the host that loads this adapter. No registry
 * serves it; this plain replacement holds only the members that the adapter and its example call.
 */
package com.yd.master.callback;

import com.yd.master.entity.CSMasterErrorInfo;

public interface CSMasterCallBack<T> {
    void onSuccess(T result);

    void onFailed(CSMasterErrorInfo errorInfo);
}
