// Stand-in for Play Billing: PurchasesResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(c_2 result, List<Purchase> purchases);
}
