// Stand-in for Play Billing: Purchase; b() = product ids, c() = purchase state, d() = purchase token.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String productId;
    private final int state;

    public Purchase(String productId, int state) {
        this.productId = productId;
        this.state = state;
    }

    public List<String> b() {
        return Collections.singletonList(productId);
    }

    public int c() {
        return state;
    }

    public String d() {
        // Derived from the product id, so every purchase of one product shares a token.
        return "token-" + productId;
    }
}
