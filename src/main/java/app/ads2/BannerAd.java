/*
 * Manages an adaptive anchored banner inside the activity's adcontainer view. The banner is
 * created only when the version stored in the SETTINGS preferences differs from the game's current
 * version. show and getBannerHeight are gated by isVersionChanged. Every view change is posted to
 * a Handler, and the ad listener records whether an ad is currently loaded.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.lorriro.supercirclejump.R;

import app.core.AdUnitIds;
import app.core.Game;
import app.core.ScreenScale;

import platform.BannerController;

import z4.AdListener;
import z4.AdSize;
import z4.AdView;

public class BannerAd implements BannerController {
    private RelativeLayout adContainer;
    private AdView bannerView;
    private Activity activity;
    private Game gameConfig;
    private AdSize adSize;
    private AdRequest adRequest;
    /**
     * Records whether the banner was last made visible; show skips setVisibility while it is
     * already true.
     */
    private boolean visible = false;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs BannerAd, so that
     * thread must have one; every posted view change runs there.
     */
    private Handler handler = new Handler();

    /**
     * Written only by the ad listener: true after a successful load, false after a failed one.
     */
    private boolean loaded = false;
    private int offset = 0;

    /** Called when leaving the activity */
    @Override
    public void dispose() {
        // Clearing visible lets a later show pass its guard and set the view visible again after
        // the pause.
        handler.post(new Runnable() {
            public void run() {
                if (bannerView != null) {
                    visible = false;
                    bannerView.pause();
                }
            }
        });
    }

    /** Called once the game's assets are ready (Game.resetPlatform) */
    @Override
    public void reset() {

    }

    @Override
    public void setScrollY(final int padding) {
        handler.post(new Runnable() {
            public void run() {
                if (adContainer != null) {
                    // Only the top padding is set, so the banner moves down by that many pixels
                    // and the other edges are reset to 0.
                    adContainer.setPadding(0, padding, 0 ,0);
                }
            }
        });
    }

    @Override
    public float getScreenHeight() {
        return ScreenScale.screenHeight;
    }

    @Override
    public int getBannerHeight() {
        // Returns 0 when no size was computed (createBanner never ran) or isVersionChanged is
        // false; otherwise it returns the adaptive banner height in pixels.
        if (adSize != null && gameConfig.isVersionChanged()) {
            return adSize.getHeightInPixels(activity);
        } else {
            return 0;
        }
    }

    private void loadAdSize() {
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The adaptive size call takes a width in density-independent units, so pixels are divided
        // by density; for example, 1080 px at density 3.0 gives 360.
        int adWidth = (int)(widthPixels / density);

        adSize =  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    @Override
    public int getHeight() {
        return 1 * getBannerHeight();
    }

    @Override
    public void show() {

        // Uses the same isVersionChanged gate as getBannerHeight, so the banner is never shown
        // while its reported height is 0.
        if (!gameConfig.isVersionChanged()) return;

        handler.post(new Runnable() {
            public void run() {
                if (bannerView != null && !visible) {
                    visible = true;
                    bannerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void hide() {
        handler.post(new Runnable() {
            public void run() {
                if (bannerView != null) {
                    visible = false;
                    bannerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean isAdAvailable() {
        return loaded;
    }

    @Override
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    private void createBanner() {

        // If the layout has no adcontainer view, no AdView is built and bannerView stays null, so
        // every posted show, hide or pause does nothing.
        adContainer = activity.findViewById(R.id.adcontainer);

        loadAdSize();

        Log.d("Debug", "banner ad, container: " + (adContainer != null));

        if (adContainer != null) {

            // default request
            AdRequest.Builder builder = new AdRequest.Builder();

            // build request
            adRequest = builder.build();

            bannerView = new AdView(activity);

            bannerView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            adContainer.addView(bannerView);

            Log.d("Debug", "banner ad, adView: " + (bannerView != null));

            if (bannerView != null) {
                bannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError i) {
                        Log.d("Debug", "banner ad failed to load: " + i.getMessage());
                        loaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.d("Debug", "banner ad loaded");
                        loaded = true;
                    }
                });

                // The unit id and the size are both set before loadAd is called.
                bannerView.setAdUnitId(AdUnitIds.bannerAdId);
                bannerView.setAdSize(adSize);
                bannerView.loadAd(adRequest);
            }
        }
    }

    public BannerAd(final Game gameConfig, Activity activity) {
        this.activity = activity;
        this.gameConfig = gameConfig;

        // A missing value reads as 0, which differs from any nonzero currentVersion, so a banner
        // is created; it is skipped only when the stored value equals currentVersion.
        SharedPreferences prefs = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        int storedVersion = prefs.getInt(gameConfig.versionKey, 0);

        if (storedVersion != gameConfig.currentVersion) {
            createBanner();
        }
    }
}
