/*
 * Stand-in for the channel SDK (com.jiaozi.sdk.union.api), a sign-in and billing service that no
 * registry serves. This plain replacement holds only the members that the adapter calls.
 */
package com.jiaozi.sdk.union.api;

import android.os.Bundle;

public interface OnPayListener {
    void onPaySuccess(Bundle bundle);

    void onPayFailed(String message);

    void onPayCancel();
}
