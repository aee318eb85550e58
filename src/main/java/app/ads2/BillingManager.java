/*
 * Connects Play billing, through BillingClientWrapper, to the game in one of two modes chosen by
 * the constructor. With a Game, it grants products itself: consumables after a successful consume,
 * and other products at once followed by an acknowledge. With a GdprManager, it passes each
 * purchased item to that verifier and acknowledges it when the verifier returns true. The wrapper
 * is created later on the UI thread, so billingClient can be null just after construction, and the
 * entry points check for that.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.Game;

import app.gdpr.GdprManager;

import app.billing.BillingClientWrapper;

import x2.Gdx;
import x2.Preferences;

import app.billing.ProductInfo;

public class BillingManager implements ActivityResultListener, BillingClientWrapper.BillingCallback {
    private GdprManager verifier;
    private Activity activity;
    private Game gameConfig;
    private BillingClientWrapper billingClient;
    private boolean billingReady = false;
    /**
     * Maps a purchase token to its product id between the consume request and onConsumeResult,
     * which grants the product and removes the entry.
     */
    private Map<String, String> pendingConsumes = new HashMap<>();

    public BillingManager(GdprManager verifier, Activity activity) {
        this.verifier = verifier;
        this.activity = activity;
        connectBilling();
    }

    public BillingManager(Game gameConfig, Activity activity) {
        this.gameConfig = gameConfig;
        this.activity = activity;
        connectBilling();
    }

    @Override
    public void dispose() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onBillingReady() {
        billingReady = true;
    }

    @Override
    public void onProductDetails(List<com.android.billingclient.api.d_2> details) {

    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        // Only PURCHASED entries are handled, and gameConfig being null selects the verifier mode.
        for (int i = 0; i < purchases.size(); i++) {
            if (purchases.get(i).c() ==  Purchase.PurchaseState.PURCHASED) {
                if (gameConfig != null) {
                    consumePurchase(purchases.get(i));
                } else {
                    boolean acknowledged = verifier.onPurchasesUpdate(purchases.get(i));
                    if (acknowledged) {
                        billingClient.acknowledgePurchase(purchases.get(i));
                    }
                }
            }
        }
    }

    @Override
    public void onConsumeResult(String token, com.android.billingclient.api.c_2 result) {
        // Only a code of 0 from result.b() grants the product; for any other code the token stays
        // in pendingConsumes and nothing is granted.
        if (result.b() == 0) {
            String id = pendingConsumes.get(token);
            Gdx.app.log("Debug", "onConsumeFinished: " + id);

            if (id != null) {
                gameConfig.getProgress().grantProduct(id);
                pendingConsumes.remove(token);
            }
        }
    }

    @Override
    public boolean hasGift() {
        // One-shot flag: a stored 1 is rewritten as 2 and flushed, so true is returned once; 0, 2
        // or any other value returns false.
        Preferences prefs = Gdx.app.getPreferences("SETTINGS");
        int confirmed = prefs.getInteger("scribbleracergift", 0);
        if (confirmed == 1) {
            prefs.putInteger("scribbleracergift", 2);
            prefs.flush();
            return true;
        }
        return false;
    }

    @Override
    public void registerProducts(HashMap<String, ProductInfo> products) {
        // Products registered before the wrapper exists are dropped, not queued.
        if (billingClient == null) return;
        billingClient.setProducts(products);
        billingClient.queryProducts(this);
    }

    @Override
    public void restorePurchases() {
        if (billingClient != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    billingClient.showStore();
                }});
        }
    }

    public boolean isBillingReady() {
        return billingReady;
    }

    @Override
    public void purchaseProduct(final String id) {
        if (billingClient != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    billingClient.launchPurchase(id);
                }});
        }
    }

    private void consumePurchase(Purchase purchase) {
        if (billingClient == null) return;

        Gdx.app.log("Debug", "consumePurchase");
        // Purchases that arrive before onBillingReady are ignored.
        if (isBillingReady()) {
            try {
                List<String> productIds = purchase.b();

                // Only the first product id in the purchase is used.
                String id = productIds.get(0);

                Gdx.app.log("Debug", "consumePurchase: " + id);

                ProductInfo product = gameConfig.getProgress().getProduct(id);

                if (product != null) {
                    Gdx.app.log("Debug", "consumePurchase found: " + id + ", consumable = " + product.isConsumable());
                }

                // consumables are granted once the consume call succeeds
                if (product.isConsumable()) {
                    // The purchase token keys pendingConsumes so that onConsumeResult can recover
                    // the product id.
                    pendingConsumes.put(purchase.d(), id);
                    billingClient.consumePurchase(purchase.d());
                } else {
                    gameConfig.getProgress().grantProduct(id);
                    billingClient.acknowledgePurchase(purchase);
                }
            } catch (Exception e) {
            }
        }
    }

    private void connectBilling() {
        // Construction is posted to the UI thread with this as the callback, so onBillingReady and
        // the purchase and consume results all arrive in this object.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                billingClient = new BillingClientWrapper(activity, BillingManager.this);
            }
        });
    }
}
