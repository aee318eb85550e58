// Stand-in for Google Mobile Ads (renamed package): RewardedAd. Every load succeeds; show() runs the
// shown, impression and reward callbacks, and the ad closes itself after DISPLAY_MS.
package s5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import z4.OnUserEarnedRewardListener;

public class RewardedAd {
    public static final long DISPLAY_MS = 3000;

    public final String adUnitId;
    private FullScreenContentCallback callback = new FullScreenContentCallback();

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, final RewardedAdLoadCallback loadCallback) {
        final RewardedAd ad = new RewardedAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Ignores the activity and draws nothing; the callbacks run at once on the calling thread, not
     * as a real ad is seen and watched.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback shown = callback;
        shown.onAdShowedFullScreenContent();
        shown.onAdImpression();
        rewardListener.onUserEarnedReward(new RewardItem());
        new Handler(Looper.getMainLooper()).postDelayed(shown::onAdDismissedFullScreenContent, DISPLAY_MS);
    }
}
