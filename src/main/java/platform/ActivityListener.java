/*
 * Declares the store calls: registering a catalogue as a map from product id to ProductInfo,
 * buying by product id, restoring, the gift check, reset and dispose.
 */
package platform;

import java.util.HashMap;

import app.billing.ProductInfo;

/** The store: product catalogue, purchase, restore, and the install-referrer gift. */
public interface ActivityListener {
    void registerProducts(HashMap<String, ProductInfo> products);

    void purchaseProduct(String productId);

    void restorePurchases();

    boolean hasGift();

    void reset();

    void dispose();
}
