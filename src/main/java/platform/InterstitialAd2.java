/*
 * Declares the interstitial calls: show takes a scope string, and handleBackPressed returns a
 * boolean to its caller.
 */
package platform;

/** The interstitial ad between runs; isVisible is true while one is on screen. */
public interface InterstitialAd2 {
    void reset();

    void show(String scope);

    boolean isVisible();

    boolean handleBackPressed();
}
