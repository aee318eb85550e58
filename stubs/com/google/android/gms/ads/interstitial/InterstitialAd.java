// Stand-in for Google Mobile Ads: InterstitialAd. Every load succeeds; a shown ad closes itself
// after DISPLAY_MS, as if the user closed it.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    public static final long DISPLAY_MS = 3000;

    public final String adUnitId;
    public boolean immersiveMode;
    private FullScreenContentCallback callback = new FullScreenContentCallback();

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Never fails: onAdLoaded is always posted, while the SDK may call onAdFailedToLoad instead.
     */
    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback loadCallback) {
        final InterstitialAd ad = new InterstitialAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback shown = callback;
        shown.onAdShowedFullScreenContent();
        shown.onAdImpression();
        // Nothing appears; dismissal follows DISPLAY_MS later, not the user's close.
        new Handler(Looper.getMainLooper()).postDelayed(shown::onAdDismissedFullScreenContent, DISPLAY_MS);
    }
}
