/*
 * Drives the game screen's menus through GameDriver's helpers. Preferences are seeded before
 * start(), click() presses a control by its label or name, and idle() advances time so that screen
 * changes and delayed effects land. Each test then checks a dialog's shown flag, the stored
 * preferences, the HUD badges and the intents the launcher started. Music volume is read by
 * reflection from the start music, and link buttons are checked as ACTION_VIEW intents. back() is
 * overridden to wait a second, so every check after it sees the finished transition.
 */
package com.lorriro.supercirclejump.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorriro.supercirclejump.android.gdpr.GdprActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.screen.GameScreen;

/** The game screen's menus (stage select, settings, more games, game services) driven by taps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class MenusTest extends GameDriver {

    @Test
    public void stageSelectOpensAnUnlockedStageAndSavesIt() {
        // Stage 1 is saved with best 80 and level0 2. The list below reports two lit LEDs for it,
        // stage 2 open at best 0 and stage 3 locked, and the stage selector's badge counts 1
        // before anything is opened.
        prefs("GAMESTATE").edit().putInt("score0", 80).putInt("level0", 2).commit();
        start();
        assertEquals(1, screen().level.getHud().stageSelector.badge.count);
        // Clicking the current stage's label, Stage 1 here, opens the stage list.
        click("Stage 1");
        assertTrue(screen().stageSelect.shown);
        assertEquals("Best 80", screen().stageSelect.firstLevel.bestLabel.getText().toString());
        assertEquals("Best 0", screen().stageSelect.secondLevel.bestLabel.getText().toString());
        assertEquals("Complete Stage 2 to unlock", screen().stageSelect.thirdLevel.bestLabel.getText().toString());
        // Each star lights one LED: two for stage 1, none for stage 2.
        assertNotEquals("ledOffBright", screen().stageSelect.firstLevel.ledViews[1].getDrawable().getName());
        assertEquals("ledOffBright", screen().stageSelect.firstLevel.ledViews[2].getDrawable().getName());
        assertEquals("ledOffBright", screen().stageSelect.secondLevel.ledViews[0].getDrawable().getName());

        // Kept to show that choosing another stage builds a new GameScreen after the two-second
        // idle instead of reusing this one.
        GameScreen first = screen();
        click("Stage 2");
        idle(2);
        assertNotSame(first, screen());
        // Stage numbers are zero-based in code: "Stage 2" is level number 1, and both activeStage
        // and bestActivetedStage store 1.
        assertEquals(1, screen().level.getLevelNumber());
        assertEquals(1, prefs("GAMESTATE").getInt("activeStage", -1));
        assertEquals(1, prefs("GAMESTATE").getInt("bestActivetedStage", -1));
        // Opening stage 2 clears the stage selector's badge.
        assertEquals(0, screen().level.getHud().stageSelector.badge.count);

        // Going back to stage 1 keeps the best stage opened.
        click("Stage 2");
        // After the switch the current stage is Stage 2, so the click above reopens the list and
        // this one chooses stage 1.
        click("Stage 1");
        idle(2);
        assertEquals(0, screen().level.getLevelNumber());
        assertEquals(0, prefs("GAMESTATE").getInt("activeStage", -1));
        // bestActivetedStage keeps the highest stage opened, so it stays at 1 while activeStage
        // drops to 0.
        assertEquals(1, prefs("GAMESTATE").getInt("bestActivetedStage", -1));
    }

    @Test
    public void lockedStageStaysAndSameStageDimmerOrBackClose() {
        start();
        GameScreen screen = screen();
        click("Stage 1");
        click("Stage 3");
        assertTrue(screen.stageSelect.shown);
        assertTrue(screen.stageSelect.thirdLevel.lockIcon.isVisible());
        click("Stage 1");
        assertFalse(screen.stageSelect.shown);
        click("Stage 1");
        tap(540, 100);
        idle(1);
        assertFalse(screen.stageSelect.shown);
        click("Stage 1");
        back();
        assertFalse(screen.stageSelect.shown);
        // None of the closings switched stages: the GameScreen is the same object and activeStage
        // was never written.
        assertSame(screen, screen());
        assertFalse(prefs("GAMESTATE").contains("activeStage"));

        // With no dialog open, back opens the exit dialog, and back closes it.
        back();
        assertTrue(screen.pauseDialog.shown);
        back();
        assertFalse(screen.pauseDialog.shown);
    }

    @Test
    public void settingsSwitchesPremiumAndPrivacy() throws Exception {
        // consentRequired true makes the settings dialog offer the Privacy settings item clicked
        // at the end. PlatformTest shows that item missing when consent is not required.
        prefs("SETTINGS").edit().putBoolean("consentRequired", true).commit();
        start();
        click("settings");
        assertTrue(screen().settingsDialog.shown);
        assertNotNull(find(screen().stage.getRoot(), "Example Studio"));
        click("Music: On");
        assertFalse(prefs("SETTINGS").getBoolean("musicenabled", true));
        // Turning music off sets the start music's volume to 0, as read through volume().
        assertEquals(0f, volume(), 0);
        click("Sound effects: On");
        assertFalse(prefs("SETTINGS").getBoolean("soundenabled", true));

        // Go premium opens the message dialog over settings with "Settings" as its source. Back
        // then closes only the message dialog, leaving settings shown.
        click("Go premium");
        assertTrue(screen().messageDialog.shown);
        assertEquals("Settings", screen().messageDialog.source);
        back();
        assertFalse(screen().messageDialog.shown);
        assertTrue(screen().settingsDialog.shown);
        click("Close");
        assertFalse(screen().settingsDialog.shown);
        // Settings closes both with its Close button and with back.
        click("settings");
        back();
        assertFalse(screen().settingsDialog.shown);

        click("settings");
        click("Privacy settings");
        // The privacy item makes the launcher start GdprActivity.
        assertEquals(GdprActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedSwitchesAreObeyedAtStart() throws Exception {
        // Both switches are stored off before start, so the game must obey them from launch.
        prefs("SETTINGS").edit().putBoolean("musicenabled", false).putBoolean("soundenabled", false).commit();
        start();
        assertEquals(0f, volume(), 0);
        click("settings");
        idle(0.5);
        // playbackId is still Long.MIN_VALUE, so opening settings played no click sound while
        // sound effects were off.
        assertEquals(Long.MIN_VALUE, launcher.game.clickSound.playbackId);
        assertNotNull(find(screen().stage.getRoot(), "Music: Off"));

        click("Sound effects: Off");
        click("Music: Off");
        // Turning music back on restores the volume to 1.
        assertEquals(1f, volume(), 0);
        // Polls up to 100 times at 20 ms, two seconds in all, until the click sound has a playback
        // id, because the click made after sound was turned on should play it.
        for (int i = 0; i < 100 && launcher.game.clickSound.playbackId == Long.MIN_VALUE; i++) {
            Thread.sleep(20);
        }
        assertTrue(launcher.game.clickSound.playbackId != Long.MIN_VALUE);
    }

    @Test
    public void moreGamesOpenLinksAndClearTheUnseenBadge() {
        // With only seenMoreGames0 set, the more games badge counts 3 unseen entries. Opening the
        // dialog marks them seen, which clears the badge and writes seenMoreGames3.
        prefs("SETTINGS").edit().putBoolean("seenMoreGames0", true).commit();
        start();
        assertEquals(3, screen().level.getHud().moreGamesButton.badge.count);
        click("rate");
        assertTrue(screen().moreGamesDialog.shown);
        assertEquals(0, screen().level.getHud().moreGamesButton.badge.count);
        assertTrue(prefs("SETTINGS").getBoolean("seenMoreGames3", false));

        click("Rate this game");
        // Each link is checked as the next ACTION_VIEW intent the launcher started. The second
        // game's address comes from the localization key moreGamesURLAndroid1.
        assertView("market://details?id=com.example.supercirclejump");
        click("Example Game 2");
        assertView(launcher.game.getLocalization().getString("moreGamesURLAndroid1"));
        click("Follow us");
        assertView("https://social.example/studio-page");
        back();
        assertFalse(screen().moreGamesDialog.shown);
    }

    @Test
    public void gameServicesMenuOpensLeaderboardsAndAchievements() {
        start();
        // The menu item is kept so the test can read menuExpanded and hit-test its sub-items.
        app.menu2.GameServicesMenuItem item = screen().level.getHud().gameCenterButton;
        click("gameservices");
        assertTrue(item.menuExpanded);
        // A touch that reaches the open item over a sub-item goes to the sub-item.
        u3.Vector2 at = item.stageToLocalCoordinates(item.leaderboardsItem.localToStageCoordinates(new u3.Vector2(10, 10)));
        assertSame(item.leaderboardsItem, item.hit(at.x, at.y, true));
        click("gsLeaderboards");
        assertFalse(item.menuExpanded);
        ShadowActivity.IntentForResult started = shadowOf(launcher).getNextStartedActivityForResult();
        // Leaderboards start for a result with request code 2 and the leaderboard view action;
        // achievements use request code 3.
        assertEquals(2, started.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", started.intent.getAction());

        click("gameservices");
        click("gsAchievements");
        assertEquals(3, shadowOf(launcher).getNextStartedActivityForResult().requestCode);

        // Clicking gameservices a second time folds the menu. Back also folds it and, because it
        // only closed the menu, does not open the pause dialog.
        click("gameservices");
        click("gameservices");
        assertFalse(item.menuExpanded);
        click("gameservices");
        back();
        assertFalse(item.menuExpanded);
        assertFalse(screen().pauseDialog.shown);
    }

    /**
     * Reads the private volume field of gdxaudio.Music by reflection from the game's start music.
     */
    float volume() throws Exception {
        Field volume = gdxaudio.Music.class.getDeclaredField("volume");
        volume.setAccessible(true);
        return (float) volume.get(launcher.game.getStartMusic().music);
    }

    /**
     * Takes the next activity the launcher started and checks that it is a view intent for the
     * given address.
     */
    void assertView(String url) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /** Presses back and waits a second. */
    @Override
    protected void back() {
        super.back();
        idle(1);
    }
}
