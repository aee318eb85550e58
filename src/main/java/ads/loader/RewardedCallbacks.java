/*
 * Routes events for a RewardedLoader to a RewardedEventHandler, in the same way as
 * InterstitialCallbacks, plus a reward callback. A successful load attaches fullScreenCallback to
 * the ad, passes the ad to the owner through setAd and then notifies the stored caller callback if
 * one exists. The full-screen overrides map to closed, failed-to-show, impression and opened
 * events. The reward callback is not attached here; the owner passes it to show.
 */
package ads.loader;

import events.RewardedEventHandler;
import z4.FullScreenContentCallback;
import z4.LoadAdError;
import z4.OnUserEarnedRewardListener;

public class RewardedCallbacks extends AdCallbackHolder {

    public final RewardedEventHandler listener;
    public final RewardedLoader owner;

    public final s5.d_2 loadCallback = new s5.d_2() {
        @Override
        public void onAdLoaded(s5.c_2 ad) {

            super.onAdLoaded(ad);

            listener.onAdLoaded();
            // The full-screen callback is attached before setAd, so events from any later show are
            // routed.
            ad.setFullScreenContentCallback(fullScreenCallback);

            owner.setAd(ad);

            if(callback != null) {
                callback.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(m_2 error) {

            super.onAdFailedToLoad(error);
            // Failures reach only the listener; the caller callback is not notified.
            listener.onAdFailedToLoad(error.a(), error.toString());
        }
    };

    public final l_2 fullScreenCallback = new l_2() {
        @Override
        public void b() {
            super.b();
            listener.onAdClosed();

        }

        @Override
        public void c(z4.a_2 adError) {
            super.c(adError);
            listener.onAdFailedToShow(adError.a(), adError.toString());
        }

        @Override
        public void d() {
            super.d();
            listener.onAdImpression();
        }

        @Override
        public void e() {
            super.e();
            listener.onAdOpened();
        }
    };

    public final t_2 rewardCallback = new t_2() {
        @Override
        public void onUserEarnedReward(s5.b_2 rewardItem) {
            // The reward item is not read; the listener only learns that a reward was earned.
            listener.onUserEarnedReward();
        }
    };

    public RewardedCallbacks(RewardedEventHandler listener, RewardedLoader owner) {

        this.listener = listener;
        this.owner = owner;
    }

    public s5.d_2 getLoadCallback() {
        return loadCallback;
    }

    public t_2 getRewardCallback() {
        return rewardCallback;
    }
}
