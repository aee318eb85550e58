/*
 * Loads a single AdMob interstitial through the Google Mobile Ads SDK, keeps it in interstitialAd
 * and shows it on request, logging each full-screen callback. loadAd clears the held ad before
 * requesting a new one, so isLoaded stays false until onAdLoaded stores the result. A failed load
 * hands this manager to the controller's enqueue. A dismissal calls the controller's loadAds and
 * then setVisible(false). showInterstitial does nothing unless an ad is held; otherwise it shows
 * the ad and then sends a "fullads_show" analytics event.
 */
package app.ads3;

import android.app.Activity;

import app.ads2.InterstitialAdController;

import app.core.AdUnitIds;
import app.core.Game;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import x2.Gdx;

/**
 * Holds at most one loaded interstitial and reports dismissals and load failures to the controller.
 */
public class InterstitialAdManager implements InterstitialController {

    public Game game;
    public Activity activity;
    public InterstitialAdController controller;

    /**
     * Null before the first successful load, again once loadAd starts, and after a failed load;
     * isLoaded and showInterstitial both read only this field.
     */
    public InterstitialAd interstitialAd;

    public InterstitialAdManager(Game game, InterstitialAdController controller, Activity activity) {
        this.game = game;
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public boolean isLoaded() {
        return this.interstitialAd != null;
    }

    @Override
    public void loadAd() {

        Gdx.app.log("Debug", "admob: cacheInterstitial");

        AdRequest ad = new AdRequest.Builder().build();
        // Clearing before the request drops any previously loaded ad even if this load then fails,
        // and makes isLoaded report false while the request is pending.
        interstitialAd = null;
        InterstitialAd.load(activity, AdUnitIds.interstitialAdId, ad, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Gdx.app.log("Debug", "admob: onAdLoaded");
                // The callback parameter shadows the field name, so the outer instance is named
                // explicitly to store the ad.
                InterstitialAdManager.this.interstitialAd = interstitialAd;
                InterstitialAdManager.this.interstitialAd.setImmersiveMode(true);
                // The callback is attached as soon as the ad arrives, before showInterstitial can
                // show it, so every later dismissal reaches the controller.
                InterstitialAdManager.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        Gdx.app.log("Debug", "ad: onAdClicked");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Gdx.app.log("Debug", "ad: onAdDismissedFullScreenContent");
                        // Dismissal asks the controller for a new load and then hides it; this
                        // manager does not reload by itself.
                        InterstitialAdManager.this.controller.loadAds();
                        InterstitialAdManager.this.controller.setVisible(false);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        Gdx.app.log("Debug", "ad: onAdFailedToShowFullScreenContent");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        Gdx.app.log("Debug", "ad: onAdImpression");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Gdx.app.log("Debug", "ad: onAdShowedFullScreenContent");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No retry happens here; the manager hands itself to the controller's enqueue.
                InterstitialAdManager.this.interstitialAd = null;
                // The field was already null from loadAd; setting it again keeps isLoaded false
                // whatever happened in between.
                InterstitialAdManager.this.controller.enqueue(InterstitialAdManager.this);
            }
        });
    }

    @Override
    public void showInterstitial() {
        if (interstitialAd != null) {
            // The held ad is not cleared after showing, so isLoaded stays true until the next
            // loadAd or a failed load resets the field.
            interstitialAd.show(activity);
            game.getAnalytics().sendEvent("fullads_show");
        }
    }
}
