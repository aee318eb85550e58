/*
 * Loads and shows a rewarded video ad. reset builds the request on the UI thread and starts the
 * first load. After that, each dismissal of a shown ad requests the next one. show runs the ad on
 * the UI thread and posts the reward handling to the game thread. onClosed goes to the callback
 * from the most recent show. isReady is true only while a loaded ad is held.
 */
package app.ads2;

import android.app.Activity;

import app.core.AdUnitIds;
import app.core.Game;

import platform.EndScreen;
import app.platform.RewardCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import z4.OnUserEarnedRewardListener;

import s5.RewardItem;
import s5.RewardedAd;
import s5.RewardedAdLoadCallback;

import x2.Gdx;

public class RewardedVideoAd implements EndScreen {

    private Activity activity;
    private Game game;
    private RewardedAd rewardedAd = null;

    @Override
    public boolean show(final RewardCallback callback) {
        // Returns false and does nothing when no ad is loaded; true means only that showing was
        // scheduled on the UI thread.
        boolean ready = isReady();
        if (isReady()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Kept so the dismissal handler can call onClosed on this same callback; a
                    // null callback means no onClosed is posted.
                    pendingReward = callback;

                    rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // The delegate will be called when a video has been watched successfully
                            if (callback != null) {
                                // Posted with Gdx.app.postRunnable so the analytics event and
                                // onRewarded run on the game thread, not inside the ad callback.
                                Gdx.app.postRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        game.getAnalytics().sendEvent("rewardedVideo_finished");
                                        callback.onRewarded();
                                    }
                                });
                            }
                        }
                    });
                }
            });

        }
        return ready;
    }


    private AdRequest adRequest;
    private boolean isLoading = false;
    private boolean rewardReady = false;
    private void requestAd() {

        Gdx.app.log("Debug", "VideoAd: requestAd");

        // reset flag
        isLoading = false;

        // Clearing the old ad first keeps isReady false for the whole time the new load is in
        // flight, so an ad that was already shown cannot be shown again.
        rewardedAd = null;
        RewardedAd.load(activity, AdUnitIds.rewardedAdId, adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {

                        Gdx.app.log("Debug", "VideoAd: onAdLoaded");

                        super.onAdLoaded(ad);
                        rewardedAd = ad;
                        // A content callback is attached to each loaded ad; only dismissal does
                        // anything here, and the other overrides just call super.
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // reload ad for next time
                                requestAd();
                                // onClosed is posted after the reload has been requested, and it
                                // fires on every dismissal whether or not the reward was earned.
                                if (pendingReward != null) {
                                    Gdx.app.postRunnable(new Runnable() {
                                        @Override
                                        public void run() {
                                            pendingReward.onClosed();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load is only logged and no retry is scheduled, so isReady stays
                        // false until reset runs again.
                        Gdx.app.log("Debug", "VideoAd: onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                });
    }

    private void cleanup() {

    }

    public RewardedVideoAd(Activity activity, Game game) {
        this.activity = activity;
        this.game = game;
    }

    @Override
    public void reset() {
        // reset must run before show can succeed, because it builds adRequest and starts the first
        // load; calling it again rebuilds the request and discards any loaded ad.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // clear previous state
                cleanup();

                // default request
                AdRequest.Builder builder = new AdRequest.Builder();
                // build request
                adRequest = builder.build();

                // enable reward
                rewardReady = true;

                requestAd();
            }
        });
    }

    @Override
    public boolean isReady() {
        return rewardedAd != null;
    }

    private RewardCallback pendingReward;

}
