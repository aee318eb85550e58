// Stand-in for Play Billing (renamed): BillingResult; b() = response code.
package com.android.billingclient.api;

public class c_2 {
    private final int responseCode;

    public c_2(int responseCode) {
        this.responseCode = responseCode;
    }

    public int b() {
        return responseCode;
    }
}
