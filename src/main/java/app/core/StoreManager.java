/*
 * Holds the app's in-app products and forwards purchase, restore and registration to the play
 * screen, granting the premium product when a purchase is reported. The constructor registers
 * products at once, so game.getPlayScreen() must already return a screen.
 */
package app.core;

import app.screen.GameScreen;
import app.billing.ProductInfo;

import java.util.HashMap;

public class StoreManager {
	public Game game;
	public HashMap<String, ProductInfo> products = new HashMap<String, ProductInfo>();
	public GameScreen adBanner;
	public String price;
	
	public StoreManager(Game game) {
		this.game = game;
		
		registerProducts();
	}
	
	public void purchase(String productId, String currency) {
		this.price = currency;
		game.getPlayScreen().purchaseProduct(productId);
	}

	public final void registerProducts() {
		ProductInfo product = new ProductInfo(game, "removeAds", "supercirclejump_premium", "$1.80");
		products.put("supercirclejump_premium", product);
		game.getPlayScreen().registerProducts(products);
	}
	
	public void grantProduct(String productId) {
		// Only the premium id is acted on; any other id is ignored.
		if (productId.equals("supercirclejump_premium")) {
			if (adBanner != null) {
				adBanner.prepareAssets();
			}
			game.applyPendingPurchase();
		}
	}
	
	public ProductInfo getProduct(String productId) {
		return products.get(productId);
	}
	
	public void restorePurchases() {
		game.getPlayScreen().restorePurchases();
	}
}
