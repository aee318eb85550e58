// Stand-in for Play Billing: ConsumeResponseListener.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(c_2 result, String purchaseToken);
}
