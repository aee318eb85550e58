// Stand-in for Google Mobile Ads (renamed): AdListener.
package z4;

public abstract class c_2 {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(m_2 error) {
    }
}
