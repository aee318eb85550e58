/*
 * Wraps one BillingClient for an activity and forwards its results to a BillingCallback. The
 * constructor builds the client with a purchase listener and starts the connection, calling
 * onBillingReady only when the connection result is OK. Product details fetched by queryProducts
 * are cached by product id, and launchPurchase can start a flow only for an id cached that way, so
 * queryProducts must have completed first. Consume and acknowledge are asynchronous: consume
 * results go to the callback, while acknowledgement only logs.
 */
package app.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The Play Billing connection for the catalogue's products; results go to the BillingCallback. */
public class BillingClientWrapper {

    public interface BillingCallback {
        void onBillingReady();

        void onProductDetails(List<d_2> details);

        void onPurchasesUpdated(List<Purchase> purchases);

        void onConsumeResult(String token, c_2 result);
    }

    private Activity activity;
    private BillingCallback callback;
    private BillingClient client;
    /**
     * Its keys are the ids queryProducts asks for; setProducts replaces the whole map rather than
     * merging into it.
     */
    private HashMap<String, ProductInfo> products = new HashMap<>();
    /**
     * Filled from queryProducts results and read by launchPurchase; an entry is overwritten per id
     * and never removed.
     */
    private HashMap<String, d_2> productDetails = new HashMap<>();

    public BillingClientWrapper(Activity activity, final BillingCallback callback) {
        this.activity = activity;
        this.callback = callback;
        client = BillingClient.newBuilder(activity)
                .setListener((result, purchases) -> {
                    Log.d("Debug", "billing: purchases updated, response " + result.b());
                    // Non-OK results and a null list are dropped after logging, so the callback
                    // sees only successful updates.
                    if (result.b() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        callback.onPurchasesUpdated(purchases);
                    }
                })
                .enablePendingPurchases()
                .build();
        client.startConnection(result -> {
            if (result.b() == BillingClient.BillingResponseCode.OK) {
                callback.onBillingReady();
            }
        });
    }

    public void setProducts(HashMap<String, ProductInfo> products) {
        this.products = products;
    }

    public void queryProducts(final BillingCallback listener) {
        // The id list is a copy of the current keys, so a later setProducts does not change a
        // query already in flight.
        client.queryProductDetailsAsync(new ArrayList<>(products.keySet()), (result, details) -> {
            for (d_2 detail : details) {
                productDetails.put(detail.getProductId(), detail);
            }
            // The details go to the listener passed in, which need not be the constructor's
            // callback.
            listener.onProductDetails(details);
        });
    }

    /** Asks the store for the purchases it owns; they come back as updated purchases. */
    public void showStore() {
        client.queryPurchasesAsync((result, purchases) -> {
            if (result.b() == BillingClient.BillingResponseCode.OK) {
                callback.onPurchasesUpdated(purchases);
            }
        });
    }

    public void launchPurchase(String productId) {
        d_2 detail = productDetails.get(productId);
        if (detail == null) {
            Log.d("Debug", "billing: no product details for " + productId);
            return;
        }
        client.launchBillingFlow(activity, detail);
    }

    public void consumePurchase(String token) {
        // The callback gets the token reported with the result, not the argument, in (token,
        // result) order.
        client.consumeAsync(token, (result, purchaseToken) -> callback.onConsumeResult(purchaseToken, result));
    }

    public void acknowledgePurchase(Purchase purchase) {
        // Only the response code is logged; nothing reaches the callback.
        client.acknowledgePurchase(purchase.d(), result -> Log.d("Debug", "billing: acknowledged, response " + result.b()));
    }

    public void endConnection() {
        client.endConnection();
    }
}
