// Stand-in for Google Mobile Ads (renamed package): AdListener.
package z4;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
