/*
 * Shows full-screen ads through one network controller stored under the "admob" key. That
 * controller is registered only when the version number saved in the "SETTINGS" shared preferences
 * differs from Game.currentVersion. reset() and show() act only while app.isVersionChanged() is
 * true: reset() restores the impression counters and starts a load. show() marks the ad visible
 * and, after showDelayMs, checks on the main looper whether the ad is loaded. A loaded ad is shown
 * and counted; otherwise visibility is cleared and, if something was enqueued since the last load,
 * loadAds() runs again.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;
import java.util.HashMap;

import app.ads3.InterstitialAdManager;
import app.ads3.InterstitialController;
import platform.InterstitialAd2;
import app.core.Game;

/*
 * ADs managing controller.
 */

public class InterstitialAdController implements InterstitialAd2 {
    public Game app;
    public Activity activity;
    /**
     * Set by enqueue() and cleared by loadAds(); it decides whether a failed show starts a new
     * load.
     */
    public boolean queued = false;
    public boolean paused = false;
    public boolean chartboostEnabled = false;
    public boolean visible = false;
    public HashMap<String, InterstitialController> networks = new HashMap<String, InterstitialController>();
    public boolean impressionsInitialized = false;
    public int impressionsCursor = 0;
    public int showDelayMs = 500;
    public ArrayList<InterstitialController> queue = new ArrayList<InterstitialController>();
    public x2.Preferences settings;

    public InterstitialAdController(Game app, Activity activity) {
        this.app = app;
        this.activity = activity;
        SharedPreferences prefs = activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
        // A missing key reads as 0, so a fresh install also registers the network unless
        // currentVersion is 0.
        if (prefs.getInt(Game.versionKey, 0) != Game.currentVersion) {
            chartboostEnabled = true;
            networks.put("admob", new InterstitialAdManager(app, this, activity));
        }
    }

    @Override
    public void reset() {
        if (app.isVersionChanged()) {
            settings = x2.Gdx.app.getPreferences("SETTINGS");
            // The counters are read back from storage before loadAds() starts a new load.
            impressionsInitialized = settings.getBoolean("interstitial_initImpressionsCursor", false);
            impressionsCursor = settings.getInteger("interstitial_impressionsCursor", 0);
            loadAds();
        }
    }

    @Override
    public boolean handleBackPressed() {
        // The ad SDK's back handling is consulted only when the network was registered in the
        // constructor; otherwise the press is not consumed.
        if (chartboostEnabled)
            return Chartboost.onBackPressed();
        else
            return false;
    }

    public void loadAds() {
        queued = false;
        queue.clear();
        // Loading needs both the version check and a registered network, and the load itself is
        // posted to the UI thread.
        if (app.isVersionChanged() && chartboostEnabled) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        InterstitialController admob = getAdMob();
                        if (admob != null)
                            admob.loadAd();
                    }
                });
            }
        }
    }

    public void enqueue(InterstitialController c) {
        queued = true;
        queue.add(c);
    }

    @Override
    public void show(String scope) {
        if (app.isVersionChanged()) {
            // visible turns true before the delayed check, so isVisible() reports true during the
            // showDelayMs wait, 500 ms by default.
            setVisible(true);
            if (activity != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        InterstitialController admob = getAdMob();

                        if (admob != null) {
                            if (admob.isLoaded()) {
                                admob.showInterstitial();
                                // Only an ad that was actually shown reaches markAdShown() and
                                // incrementImpressions(), and the latter changes only the
                                // in-memory cursor.
                                app.getAdManager().markAdShown();
                                incrementImpressions();
                            } else {
                                setVisible(false);
                                if (queued) {
                                    loadAds();
                                }
                            }

                        }
                    }
                }, showDelayMs);
            } else {
                setVisible(false);
            }
        }
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public final InterstitialController getAdMob() {
        return networks.get("admob");
    }

    public final void incrementImpressions() {
        impressionsCursor++;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
