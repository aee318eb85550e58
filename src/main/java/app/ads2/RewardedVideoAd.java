package app.ads2;

import android.app.Activity;

import app.core.AdUnitIds;
import app.core.Game;

import platform.EndScreen;
import app.platform.RewardCallback;

import z4.a_2;
import z4.f_2;
import z4.l_2;
import z4.m_2;
import z4.t_2;

import s5.b_2;
import s5.c_2;
import s5.d_2;

import x2.Gdx;

public class RewardedVideoAd implements EndScreen {

    private Activity activity;
    private Game game;
    private c_2 rewardedAd = null;

    @Override
    public boolean show(final RewardCallback callback) {
        boolean ready = isReady();
        if (isReady()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    pendingReward = callback;

                    rewardedAd.show(activity, new t_2() {
                        @Override
                        public void onUserEarnedReward(b_2 rewardItem) {
                            // The delegate will be called when a video has been watched successfully
                            if (callback != null) {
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


    private f_2 adRequest;
    private boolean isLoading = false;
    private boolean rewardReady = false;
    private void requestAd() {

        Gdx.app.log("Debug", "VideoAd: requestAd");

        // reset flag
        isLoading = false;

        rewardedAd = null;
        c_2.load(activity, AdUnitIds.rewardedAdId, adRequest,
                new d_2() {
                    @Override
                    public void onAdLoaded(c_2 ad) {

                        Gdx.app.log("Debug", "VideoAd: onAdLoaded");

                        super.onAdLoaded(ad);
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(new l_2() {
                            @Override
                            public void b() {
                                super.b();
                                // reload ad for next time
                                requestAd();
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
                            public void a() {
                                super.a();
                            }

                            @Override
                            public void c(a_2 adError) {
                                super.c(adError);
                            }

                            @Override
                            public void d() {
                                super.d();
                            }

                            @Override
                            public void e() {
                                super.e();
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(m_2 loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Gdx.app.log("Debug", "VideoAd: onAdFailedToLoad: " + loadAdError.c());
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
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // clear previous state
                cleanup();

                // default request
                f_2.a_2 builder = new f_2.a_2();
                // build request
                adRequest = builder.c();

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
