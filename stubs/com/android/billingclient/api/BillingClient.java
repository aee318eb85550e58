// Stand-in for Play Billing: BillingClient, answering unpaid: no purchases are owned and a launched
// purchase ends as cancelled, unless a test has called setPurchase. Plain arguments replace the
// params objects; every answer comes on the main Looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    private static String purchasedProductId;

    /** For tests only: the store then owns this product (null: nothing), and buying it succeeds. */
    public static void setPurchase(String productId) {
        purchasedProductId = productId;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready at once, before the setup callback runs; Play Billing is ready only once the
        // connection to the store completes.
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(new c_2(BillingResponseCode.OK)));
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener detailsListener) {
        List<d_2> details = new ArrayList<>();
        for (String id : productIds) {
            // Every id gets details, known to the store or not; Play Billing leaves out unknown
            // products.
            details.add(new d_2(id));
        }
        handler.post(() -> detailsListener.onProductDetailsResponse(new c_2(BillingResponseCode.OK), details));
    }

    public c_2 launchBillingFlow(Activity activity, d_2 product) {
        if (product.getProductId().equals(purchasedProductId)) {
            handler.post(() -> listener.onPurchasesUpdated(new c_2(BillingResponseCode.OK), ownedPurchases()));
        } else {
            handler.post(() -> listener.onPurchasesUpdated(new c_2(BillingResponseCode.USER_CANCELED), null));
        }
        return new c_2(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = ownedPurchases();
        handler.post(() -> purchasesListener.onQueryPurchasesResponse(new c_2(BillingResponseCode.OK), owned));
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        // Consuming changes nothing here: the product stays owned and queryPurchasesAsync still
        // returns it, while Play Billing stops listing a consumed purchase.
        handler.post(() -> consumeListener.onConsumeResponse(new c_2(BillingResponseCode.OK), purchaseToken));
    }

    public void acknowledgePurchase(String purchaseToken, AcknowledgePurchaseResponseListener ackListener) {
        handler.post(() -> ackListener.onAcknowledgePurchaseResponse(new c_2(BillingResponseCode.OK)));
    }

    private List<Purchase> ownedPurchases() {
        List<Purchase> owned = new ArrayList<>();
        if (purchasedProductId != null) {
            owned.add(new Purchase(purchasedProductId, Purchase.PurchaseState.PURCHASED));
        }
        return owned;
    }
}
