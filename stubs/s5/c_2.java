// Stand-in for Google Mobile Ads (renamed): RewardedAd. Every load succeeds; show() runs the shown,
// impression and reward callbacks, and the ad closes itself after DISPLAY_MS.
package s5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import z4.f_2;
import z4.l_2;
import z4.t_2;

public class c_2 {
    public static final long DISPLAY_MS = 3000;

    public final String adUnitId;
    private l_2 callback = new l_2();

    private c_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, f_2 request, final d_2 loadCallback) {
        final c_2 ad = new c_2(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(l_2 callback) {
        this.callback = callback;
    }

    public void show(Activity activity, t_2 rewardListener) {
        final l_2 shown = callback;
        shown.e();
        shown.d();
        rewardListener.onUserEarnedReward(new b_2());
        new Handler(Looper.getMainLooper()).postDelayed(shown::b, DISPLAY_MS);
    }
}
