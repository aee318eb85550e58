// Stand-in for Play Billing: ProductDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(c_2 result, List<d_2> details);
}
