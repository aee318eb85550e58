/*
 * Plain holder for one store product: the game it belongs to, a display name, the store id and the
 * price as text, all public fields set by the constructor.
 */
package app.billing;

import app.core.Game;

/** An in-app product of the store catalogue. */
public class ProductInfo {
    public Game game;
    public String name;
    public String productId;
    public String price;

    public ProductInfo(Game game, String name, String productId, String price) {
        this.game = game;
        this.name = name;
        this.productId = productId;
        this.price = price;
    }

    /** The catalogue holds only the premium unlock, which is kept (acknowledged), not consumed. */
    public boolean isConsumable() {
        return false;
    }
}
