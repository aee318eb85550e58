/*
 * Checks ads, purchases, gifts, the rate prompt, consent, remote config and analytics through the
 * running game. Tests seed preferences and call start() to build the launcher, then move time with
 * idle() and play runs with endRun() and tap(). They read the outcome from the ad controllers, the
 * banner view in R.id.adcontainer, preferences, and recorded static state such as
 * FirebaseAnalytics.eventNames and the unlocked achievements. The first group of tests follows one
 * user-facing job each; the second pins the pacing, purchase, consent and rate rules beneath them.
 */
package com.lorriro.supercirclejump.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Privacy.model.GDPR;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorriro.supercirclejump.R;
import com.lorriro.supercirclejump.android.gdpr.GdprActivity;
import com.unity3d.ads.metadata.MetaData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ads2.BillingManager;
import app.ads2.InterstitialAdController;
import app.ads2.RewardedVideoAd;
import app.ads3.InterstitialAdManager;
import app.core.AdManager;
import app.core.AdUnitIds;
import app.core.Game;
import app.level.TapController;
import app.platform.RewardCallback;
import platform.ConfigSource;

/** Ads, purchase, gift, rate prompt, consent, remote config and analytics, on the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class PlatformTest extends GameDriver {

    /**
     * The current level's tap controller, which reports isDone and accepts added taps.
     */
    TapController input() {
        return screen().level.getInput();
    }

    InterstitialAdController interstitial() {
        // The game's interstitial ad cast to its controller type, which exposes visibility and the
        // manager returned by getAdMob.
        return (InterstitialAdController) game.getInterstitialAd();
    }

    View banner() {
        // The banner is the first child of the ad container; it is null when no banner was added,
        // as on a premium start.
        return ((ViewGroup) launcher.findViewById(R.id.adcontainer)).getChildAt(0);
    }

    boolean premium() {
        // Premium holds only while the value stored under Game.versionKey equals
        // Game.currentVersion; an absent key reads 0.
        return prefs("SETTINGS").getInt(Game.versionKey, 0) == Game.currentVersion;
    }

    // One test a job.

    @Test
    public void anInterstitialShowsBetweenRunsAfterTheFirstMinuteHoldsTapsAndCloses() {
        // With premiumAdInterval 3, the first due ad is the interstitial. Without that preset the
        // premium offer takes this place, as the next test shows.
        prefs("ADS").edit().putInt("premiumAdInterval", 3).commit();
        start();
        InterstitialAdManager admob = (InterstitialAdManager) interstitial().getAdMob();
        assertEquals(AdUnitIds.interstitialAdId, admob.interstitialAd.adUnitId);
        // A run ended right after start shows no ad, because ads wait a minute from the start.
        endRun();
        assertFalse(interstitial().isVisible());

        // After 60 s the next ended run shows the interstitial, and 0.6 s later its show event has
        // reached analytics.
        idle(60);
        endRun();
        assertTrue(interstitial().isVisible());
        idle(0.6);
        assertTrue(FirebaseAnalytics.eventNames.contains("fullads_show"));
        // A tap while the interstitial is up leaves the tap controller done. Three seconds later
        // the ad has closed and its ad object is still present, and a tap no longer marks the
        // controller done.
        tap();
        assertTrue(input().isDone());
        idle(3);
        assertFalse(interstitial().isVisible());
        assertNotNull(admob.interstitialAd);
        tap();
        assertFalse(input().isDone());
    }

    @Test
    public void thePremiumOfferTakesTheFirstAdsPlace() {
        start();
        idle(60);
        endRun();
        // With default pacing, the first ad after the minute is the premium offer with source
        // "Ad1", not the interstitial. The noThanks button dismisses it.
        assertTrue(screen().messageDialog.shown);
        assertEquals("Ad1", screen().messageDialog.source);
        assertFalse(interstitial().isVisible());
        click(game.getLocalization().getString("noThanks"));
        assertFalse(screen().messageDialog.shown);
    }

    @Test
    public void theBannerShowsWithTheResultsAndHidesInPlay() {
        start();
        // The banner uses bannerAdId and is loaded at start but stays GONE during play. It becomes
        // VISIBLE a second after a run ends and is GONE again a second after the next tap.
        assertEquals(AdUnitIds.bannerAdId, ((z4.AdView) banner()).adUnitId);
        assertTrue(game.getBanner().isAdAvailable());
        assertEquals(View.GONE, banner().getVisibility());
        endRun();
        idle(1);
        assertEquals(View.VISIBLE, banner().getVisibility());
        tap();
        idle(1);
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void aRewardedVideoRewardsClosesAndLoadsTheNext() throws Exception {
        start();
        // The loaded rewarded ad is read from the end screen's private rewardedAd field to check
        // its unit id.
        Field loaded = RewardedVideoAd.class.getDeclaredField("rewardedAd");
        loaded.setAccessible(true);
        assertEquals(AdUnitIds.rewardedAdId, ((s5.RewardedAd) loaded.get(game.getEndScreen())).adUnitId);
        List<String> calls = new ArrayList<>();
        // show returns true when an ad is ready. The callback order is checked: onRewarded arrives
        // within 0.1 s, with the finished event in analytics, and onClosed arrives by three
        // seconds, after which the next ad is loaded and isReady is true again.
        assertTrue(game.getEndScreen().show(new RewardCallback() {
            public void onRewarded() {
                calls.add("rewarded");
            }

            public void onClosed() {
                calls.add("closed");
            }
        }));
        idle(0.1);
        assertEquals(List.of("rewarded"), calls);
        assertTrue(FirebaseAnalytics.eventNames.contains("rewardedVideo_finished"));
        idle(3);
        assertEquals(List.of("rewarded", "closed"), calls);
        assertTrue(game.getEndScreen().isReady());
    }

    @Test
    public void goPremiumIsCancelledUnpaidAndAPurchaseRemovesTheAds() {
        start();
        // endRun, tap and the 13-second idle give one full run, so the banner is showing before
        // the purchase.
        endRun();
        tap();
        idle(13); // a plain run, ended by its circle's timer
        assertEquals(View.VISIBLE, banner().getVisibility());
        click("settings");
        // The settings item opens the offer with source "Settings", and the offer's own goPremium
        // button then tries to buy. With nothing bought, premium stays off and the dialog stays
        // open.
        click(game.getLocalization().getString("goPremium"));
        assertEquals("Settings", screen().messageDialog.source);
        click(game.getLocalization().getString("goPremium"));
        assertFalse(premium());
        assertTrue(screen().messageDialog.shown);

        // Once BillingClient.setPurchase has the premium product id, the same button grants
        // premium. The dialog closes, the goPremium item disappears, the banner hides and the buy
        // achievement unlocks.
        BillingClient.setPurchase("supercirclejump_premium");
        click(game.getLocalization().getString("goPremium"));
        assertTrue(premium());
        assertFalse(screen().messageDialog.shown);
        assertNull(find(screen().stage.getRoot(), game.getLocalization().getString("goPremium")));
        assertEquals(View.GONE, banner().getVisibility());
        assertTrue(f7.AchievementsClient.unlocked.contains(game.getLocalization().getString("achievement_buy_id")));
        // A minute later, an ended run shows neither an interstitial nor the offer, and the banner
        // stays hidden.
        idle(60);
        endRun();
        idle(1);
        assertFalse(interstitial().isVisible() || screen().messageDialog.shown);
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void aReferrerThatDoesNotMatchGivesNoGift() {
        // The referrer's source names the gift key but its medium does not match. The receiver
        // therefore stores no gift, and start shows no gift dialog and grants no premium.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=scribbleracergift&utm_medium=0123456789abcdef0123456789abcdef");
        new CampaignTrackingReceiver().onReceive(RuntimeEnvironment.getApplication(), referrer);
        assertFalse(prefs("SETTINGS").contains("scribbleracergift"));
        start();
        assertFalse(screen().giftDialog.shown);
        assertFalse(premium());
    }

    @Test
    public void aGameOverAboveTenOnTheSecondDayStartsTheReviewInsteadOfAnAd() {
        // With accumDays at 2 and a minute gone, both the rate prompt and an ad are due at the
        // next game over.
        prefs("INFO_DIALOGS").edit().putInt("accumDays", 2).commit();
        start();
        idle(60);
        tap();
        // Eleven added taps put the score above ten, the threshold that the rate prompt test pins
        // (10 is refused, 11 accepted).
        for (int i = 0; i < 11; i++) {
            input().addTap();
        }
        endRun();
        idle(1);
        // The review flow launched once and was counted in showedRateMeCount, and no ad or offer
        // appeared in its place.
        assertEquals(1, d9.ReviewManager.launchCount);
        assertEquals(1, prefs("INFO_DIALOGS").getInt("showedRateMeCount", 0));
        assertFalse(interstitial().isVisible() || screen().messageDialog.shown);
    }

    @Test
    public void consentIsAskedThenTheGameStartsAndThePrivacyItemAsksAgain() {
        // After setConsentStatus(2), with every purpose granted, GdprActivity starts the game and
        // records consentRequired. It passes BEHAVIORAL consent to Chartboost and gdpr.consent
        // true to Unity's MetaData.
        h9.c_2.setConsentStatus(2);
        tcf("1111111111");
        GdprActivity gdpr = Robolectric.buildActivity(GdprActivity.class).setup().get();
        idle(1);
        assertGameStarted(gdpr);
        assertTrue(prefs("SETTINGS").getBoolean("consentRequired", false));
        assertEquals(GDPR.GDPR_CONSENT.BEHAVIORAL, Chartboost.dataUseConsent.consent);
        assertEquals(true, MetaData.committed.get("gdpr.consent"));

        // The privacy item finishes the launcher and restarts GdprActivity with resetStatus true,
        // which loads the consent form at once. With the stored answers, the game starts again.
        start();
        click("settings");
        click(game.getLocalization().getString("privacySettings"));
        Intent again = shadowOf(launcher).getNextStartedActivity();
        assertTrue(launcher.isFinishing());
        assertTrue(again.getBooleanExtra("resetStatus", false));
        gdpr = Robolectric.buildActivity(GdprActivity.class, again).setup().get();
        assertNotNull(gdpr.gdprManager.consentForm);
        idle(1);
        assertGameStarted(gdpr);
    }

    /** Writes the TCF strings a consent form would leave: these purposes ("1" at a granted position) and vendor 755. */
    void tcf(String purposes) {
        // The loop runs i from 1 to 754, so 754 zeros come before the appended "1".
        StringBuilder vendors = new StringBuilder();
        for (int i = 1; i < 755; i++) {
            vendors.append('0');
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("IABTCF_PurposeConsents", purposes)
                .putString("IABTCF_VendorConsents", vendors + "1").commit();
    }

    void assertGameStarted(GdprActivity from) {
        // A GdprActivity that is done must have launched AndroidLauncher as its next activity and
        // be finishing.
        assertEquals(AndroidLauncher.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void remoteConfigSetsItsDefaultsFetchesAndTheSplashLeavesOnceReady() {
        // Built directly instead of through start() so that the splash can be watched before the
        // game screen appears.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        game = launcher.game;
        idle(1.5);
        // After 1.5 s the shop reports ready, and the settings read through gb.j_2.l() hold a
        // minimum fetch interval of 12 × 3600 = 43200 seconds. Two seconds later the splash has
        // given way to the game, ROUND_SPEED reads 1.0 and the gameservices button exists.
        assertTrue(game.getShop().isReady());
        assertEquals(12 * 3600, gb.j_2.l().settings.minimumFetchIntervalSeconds);
        idle(2);
        assertEquals("game", game.getAdController().getCurrent().getName());
        assertEquals(1.0, game.getShop().getDouble(ConfigSource.ROUND_SPEED), 0);
        assertNotNull(find(screen().stage.getRoot(), "gameservices"));
    }

    @Test
    public void screenViewsReachAnalyticsAndUserPropertiesAreSetOnce() {
        start();
        assertTrue(FirebaseAnalytics.eventNames.contains("view_item"));
        List<String> screens = new ArrayList<>();
        // eventNames and eventParams are read as parallel lists, so index i pairs each view_item
        // event with its item_id. The screens were logged as splash, then game.
        for (int i = 0; i < FirebaseAnalytics.eventNames.size(); i++) {
            if (FirebaseAnalytics.eventNames.get(i).equals("view_item")) {
                screens.add(FirebaseAnalytics.eventParams.get(i).getString("item_id"));
            }
        }
        assertEquals(List.of("splash", "game"), screens);
        // The first run sets supportsABTest to "3", a random bucket from 1 to 6 and a first-run
        // timestamp.
        assertEquals("3", FirebaseAnalytics.userProperties.get("supportsABTest"));
        String bucket = FirebaseAnalytics.userProperties.get("randomUserBucket");
        assertTrue(bucket.matches("[1-6]"));
        assertNotNull(FirebaseAnalytics.userProperties.get("firstRunTimestamp"));

        // After the properties are cleared, a second launch sets only supportsABTest again. The
        // bucket is kept in FIR_USER_PROPERTIES and is not drawn again.
        FirebaseAnalytics.userProperties.clear();
        Robolectric.buildActivity(AndroidLauncher.class).setup();
        assertEquals(List.of("supportsABTest"), new ArrayList<>(FirebaseAnalytics.userProperties.keySet()));
        assertEquals(Integer.parseInt(bucket), prefs("FIR_USER_PROPERTIES").getInt("randomUserBucket", 0));
    }

    // The rules the jobs rest on.

    @Test
    public void adPacingWaitsAMinuteAfterTheStartAndEachAdAndKeepsItsCounters() {
        // The seeded counters are one call since the last video and a premium interval of 2, so
        // the offer is due at the second counted ad.
        prefs("ADS").edit().putInt("countSinceLastVideo", 1).putInt("premiumAdInterval", 2).commit();
        start();
        AdManager ads = game.getAdManager();
        // Right after start nothing is counted, because ads wait a minute from the start.
        ads.maybeShowAd(false, true);
        assertEquals(0, ads.countSinceLastPremium);
        idle(51); // 61 s after the start
        // At 61 s the call shows the interstitial and counts it toward the offer (1). Four seconds
        // later it has closed, and a call straight after neither shows nor counts, since the
        // minute now runs from that ad.
        ads.maybeShowAd(false, true);
        assertEquals(1, ads.countSinceLastPremium);
        assertTrue(interstitial().isVisible());
        idle(4);
        assertFalse(interstitial().isVisible());
        ads.maybeShowAd(false, true);
        assertEquals(1, ads.countSinceLastPremium);

        // After another minute the count reaches the interval of 2. The offer "Ad1" shows instead
        // of an interstitial, the count restarts at 0 and the interval becomes 5.
        idle(61);
        ads.maybeShowAd(false, true);
        assertTrue(screen().messageDialog.shown);
        assertEquals("Ad1", screen().messageDialog.source);
        assertEquals(0, ads.countSinceLastPremium);
        assertEquals(5, ads.premiumAdInterval);
        assertFalse(interstitial().isVisible());
        screen().messageDialog.onBack();

        // Fullscreen calls: an interstitial until every third, which the ready video takes; then the count starts again.
        idle(61);
        // Starting from the seeded 1, the first fullscreen call makes countSinceLastVideo 2 and
        // shows an interstitial. The call 65 s later is the third, so no interstitial shows and
        // secondsSinceLastAd is back to 0. The call after that shows an interstitial again.
        ads.maybeShowAd(true, false);
        assertEquals(2, ads.countSinceLastVideo);
        assertTrue(interstitial().isVisible());
        idle(65);
        ads.maybeShowAd(true, false);
        assertFalse(interstitial().isVisible());
        assertEquals(0, ads.secondsSinceLastAd());
        idle(61);
        ads.maybeShowAd(true, false);
        assertTrue(interstitial().isVisible());

        // Destroying the activity leaves the counters saved in ADS: countSinceLastVideo 1,
        // countSinceLastPremium 0, premiumAdInterval 5 and one premium offer shown.
        controller.pause().stop().destroy();
        SharedPreferences saved = prefs("ADS");
        assertEquals(1, saved.getInt("countSinceLastVideo", 0));
        assertEquals(0, saved.getInt("countSinceLastPremium", -1));
        assertEquals(5, saved.getInt("premiumAdInterval", 0));
        assertEquals(1, saved.getInt("premiumShowCount", 0));
    }

    @Test
    public void aPremiumStartHasNoBannerNoInterstitialAndNoOffer() {
        // The store holds premium before the first start, and restorePurchases grants it within
        // 0.1 s.
        BillingClient.setPurchase("supercirclejump_premium");
        start();
        game.getProgress().restorePurchases();
        idle(0.1);
        assertTrue(premium());

        // On a second, premium start no banner is added and getAdMob returns null. After the
        // minute, neither an ended run nor a fullscreen call shows an ad or the offer, although
        // countSinceLastVideo still reaches 3.
        start();
        assertNull(banner());
        assertNull(interstitial().getAdMob());
        idle(60);
        endRun();
        game.getAdManager().maybeShowAd(true, false);
        idle(1);
        assertFalse(interstitial().isVisible() || screen().messageDialog.shown);
        assertEquals(3, game.getAdManager().countSinceLastVideo);
    }

    @Test
    public void onlyAPurchasedPremiumIsGrantedAndRestoreFindsOnlyWhatTheStoreOwns() {
        start();
        // A restore with nothing in the store grants nothing. A pending premium purchase and a
        // purchased other product are refused as well, with no achievement unlocked. Only once the
        // store holds the premium product does restore grant premium and the buy achievement.
        game.getProgress().restorePurchases();
        idle(0.1);
        assertFalse(premium());
        ((BillingManager) game.getPlayScreen()).onPurchasesUpdated(List.of(
                new Purchase("supercirclejump_premium", Purchase.PurchaseState.PENDING),
                new Purchase("another_product", Purchase.PurchaseState.PURCHASED)));
        assertFalse(premium());
        assertTrue(f7.AchievementsClient.unlocked.isEmpty());

        BillingClient.setPurchase("supercirclejump_premium");
        game.getProgress().restorePurchases();
        idle(0.1);
        assertTrue(premium());
        assertTrue(f7.AchievementsClient.unlocked.contains(game.getLocalization().getString("achievement_buy_id")));
    }

    @Test
    public void withoutTcfConsentTheUserIsAskedToPayOrToConsentAgain() {
        // After setConsentStatus(2), with no TCF strings written, GdprActivity records
        // consentRequired and shows a dialog offering to pay.
        h9.c_2.setConsentStatus(2);
        GdprActivity gdpr = Robolectric.buildActivity(GdprActivity.class).setup().get();
        idle(1);
        AlertDialog pay = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertTrue(prefs("SETTINGS").getBoolean("consentRequired", false));

        // The positive button tries to buy. With nothing bought a dialog is still showing, premium
        // stays off and the activity does not finish.
        pay.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        assertFalse(premium() || gdpr.isFinishing());

        // Off line the form does not load, and the offer comes back.
        h9.f_2.offline = true;
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1);
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
        h9.f_2.offline = false;

        // The form again, answered now for purposes 1, 2, 7, 9 and 10 but not 3 and 4: ads, not personalised.
        tcf("1100001011");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1);
        assertGameStarted(gdpr);
        // The partial purposes give NON_BEHAVIORAL consent to Chartboost and gdpr.consent false to
        // MetaData, and premium stays off.
        assertEquals(GDPR.GDPR_CONSENT.NON_BEHAVIORAL, Chartboost.dataUseConsent.consent);
        assertEquals(false, MetaData.committed.get("gdpr.consent"));
        assertFalse(premium());
    }

    @Test
    public void consentNotRequiredOrPremiumBoughtOnTheOfferGoesStraightToTheGame() {
        // Without setConsentStatus(2), GdprActivity starts the game at once, writes
        // consentRequired false and passes BEHAVIORAL consent. The settings dialog then has no
        // privacy item.
        GdprActivity gdpr = Robolectric.buildActivity(GdprActivity.class).setup().get();
        assertGameStarted(gdpr);
        assertFalse(prefs("SETTINGS").getBoolean("consentRequired", true));
        assertEquals(GDPR.GDPR_CONSENT.BEHAVIORAL, Chartboost.dataUseConsent.consent);
        start();
        click("settings");
        assertNull(find(screen().stage.getRoot(), game.getLocalization().getString("privacySettings")));

        h9.c_2.setConsentStatus(2);
        gdpr = Robolectric.buildActivity(GdprActivity.class).setup().get();
        idle(1);
        // The store holds premium before the offer's positive button is pressed, so that press
        // buys it and the game starts without a consent form.
        BillingClient.setPurchase("supercirclejump_premium");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1);
        assertTrue(premium());
        assertGameStarted(gdpr);

        // With consentRequired removed and premium still owned, GdprActivity starts the game and
        // leaves the key unwritten.
        prefs("SETTINGS").edit().remove("consentRequired").commit();
        gdpr = Robolectric.buildActivity(GdprActivity.class).setup().get();
        assertGameStarted(gdpr);
        assertFalse(prefs("SETTINGS").contains("consentRequired"));
    }

    @Test
    public void theRatePromptNeedsMoreThanTenTwoCountedDaysFewerThanThreeShowsAndNoDontAsk() {
        // A score of 10 is refused and writes nothing. A score of 11 is also refused, but it
        // stores lastTime, which starts the day count.
        start();
        platform.Popups rate = game.getPopups();
        SharedPreferences info = prefs("INFO_DIALOGS");
        assertFalse(rate.maybeShow(10));
        assertFalse(info.contains("lastTime"));
        assertFalse(rate.maybeShow(11));
        assertTrue(info.contains("lastTime"));
        // Each pass moves lastTime back by one day plus a second (86400000 + 1000 ms), so each
        // call counts a new day. The first call is refused; the second shows the prompt, resets
        // accumDays to 0 and raises showedRateMeCount to 1, and the review launches 0.1 s later.
        for (int day = 1; day <= 2; day++) {
            info.edit().putLong("lastTime", System.currentTimeMillis() - 86400000L - 1000).commit();
            assertEquals(day == 2, rate.maybeShow(11));
        }
        assertEquals(0, info.getInt("accumDays", -1));
        assertEquals(1, info.getInt("showedRateMeCount", 0));
        idle(0.1);
        assertEquals(1, d9.ReviewManager.launchCount);

        // Three shows already made, or DONT_ASK_AGAIN_RATEME set, each refuse the prompt even with
        // two days counted, and the review launch count stays at 1.
        info.edit().putInt("accumDays", 2).putInt("showedRateMeCount", 3).commit();
        assertFalse(rate.maybeShow(11));
        info.edit().putInt("showedRateMeCount", 2).putBoolean("DONT_ASK_AGAIN_RATEME", true).commit();
        assertFalse(rate.maybeShow(11));
        idle(0.1);
        assertEquals(1, d9.ReviewManager.launchCount);
    }
}
