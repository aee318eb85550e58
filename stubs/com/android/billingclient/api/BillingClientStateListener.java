// Stand-in for Play Billing: BillingClientStateListener (setup finished only).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(c_2 result);
}
