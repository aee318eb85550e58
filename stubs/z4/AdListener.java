// Stand-in for Google Mobile Ads (renamed package): AdListener.
package z4;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
