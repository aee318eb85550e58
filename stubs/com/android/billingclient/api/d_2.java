// Stand-in for Play Billing (renamed): ProductDetails.
package com.android.billingclient.api;

public class d_2 {
    private final String productId;

    public d_2(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
