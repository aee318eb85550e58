/*
 * Contract for an interstitial source: start a load, check readiness, show.
 */
package app.ads3;

public interface InterstitialController {
    void loadAd();
    boolean isLoaded();
    void showInterstitial();
}
