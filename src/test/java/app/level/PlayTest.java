/*
 * Robolectric tests that drive the game through GameDriver on a 360 by 640 dp portrait device.
 * start runs GameDriver's setup, then keeps the game screen, its level and the tap controller,
 * while time moves on through frames and tap. startRun, landed and jump wrap the common steps:
 * tap, then step 16 ms frames until the tap count rises or the run ends, with jump first waiting
 * for the active circle to aim at the next one. The last tests check GameState and achievement
 * rules directly.
 */
package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.GameState;
import app.core.ScreenScale;
import app.screen.GameScreen;
import audio.SoundEffect;

import com.lorriro.supercirclejump.android.GameDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import platform.ConfigSource;

/** Play on the game screen: runs started, jumped, ended and scored through the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class PlayTest extends GameDriver {
    GameScreen screen;
    Level level;
    TapController input;

    /**
     * Runs before every test after GameDriver's own start, so screen, level and input refer to the
     * screen that setup leaves shown.
     */
    @Before
    @Override
    public void start() {
        super.start();
        screen = screen();
        level = screen.level;
        input = level.getInput();
    }

    /** The first tap of the session starts a run and launches the player up to the next circle. */
    void startRun() {
        // Asserts the launch reaches a circle, so every test built on startRun fails here when the
        // first landing does not happen.
        tap();
        assertTrue(landed(0));
    }

    /** Runs frames until the score passes this one or the run ends; true if it passed. */
    boolean landed(int score) {
        // At most 100 frames of 16 ms, about 1.6 s; the loop stops early once the tap count moves
        // past score or the run ends.
        for (int i = 0; i < 100 && input.getTapCount() == score && !input.isDone(); i++) {
            frames(0.016f);
        }
        // A run that ended without another landing gives false, as does running out of frames.
        return input.getTapCount() > score;
    }

    /** Waits until the active circle points at the next one (nearly settled in its row), taps, and waits for the flight. */
    boolean jump() {
        RingWheel from = level.getActiveCircle();
        // The modulo treats getCircles as three circles used in a cycle, so after the third the
        // next is index 0.
        RingWheel to = level.getCircles().get((level.getCircles().indexOf(from) + 1) % 3);
        // Waits at most 500 frames, about 8 s, and then taps anyway.
        for (int i = 0; i < 500; i++) {
            // Angles run from straight up, clockwise.
            float target = (float) Math.atan2(to.getCenter().x - from.getCenter().x, to.getCenter().y - from.getCenter().y);
            // IEEEremainder folds the difference into [-π, π], so an angle of 6.2 against a target
            // of 0 counts as about -0.08, not 6.2.
            double off = Math.IEEEremainder(from.getCurrentAngle() - target, 2 * Math.PI);
            // Ready when the next circle's y is within 150 of ringRadii.get(1) and the aim is
            // within 0.04 rad, about 2.3 degrees.
            if (Math.abs(to.getPosition().y - to.ringRadii.get(1)) < 150 && Math.abs(off) < 0.04) {
                break;
            }
            frames(0.016f);
        }
        // Read before the tap, so landed waits for this jump's point and not an earlier one.
        int score = input.getTapCount();
        tap();
        return landed(score);
    }

    void jumps(int count) {
        for (int i = 0; i < count; i++) {
            // The message names the failing jump, such as "jump 3 lands".
            assertTrue("jump " + (i + 1) + " lands", jump());
        }
    }

    boolean played(SoundEffect effect) throws InterruptedException {
        // Compares against Long.MIN_VALUE, so any other id the effect holds counts as played.
        return played(effect, Long.MIN_VALUE);
    }

    /** Whether the effect took a playback id other than this one; the sound manager plays on its own thread. */
    boolean played(SoundEffect effect, long before) throws InterruptedException {
        // Polls up to 100 times at 10 ms, one second in all, because the id is set on another
        // thread.
        for (int i = 0; i < 100 && effect.playbackId == before; i++) {
            Thread.sleep(10);
        }
        return effect.playbackId != before;
    }

    @Test
    public void theFirstTapRestartsTheMusicAndJumpsToTheNextCircle() {
        // The flag is cleared first, so the assertion below shows that the tap itself set it.
        game.getBackgroundMusic().playing = false;
        tap();
        assertTrue(input.isStarted());
        assertTrue(game.getBackgroundMusic().playing);
        assertTrue(landed(0));
        // The first landing scores 1 and makes circle 1 the active one.
        assertEquals(1, input.getScore());
        assertSame(level.getCircles().get(1), level.getActiveCircle());
        // The player rides the rim where the circle's angle points, and turns with it.
        frames(0.3f);
        RingWheel circle = level.getActiveCircle();
        // Unit vector from the circle centre to the player; an angle of 0 would give (0, 1),
        // straight up.
        u3.Vector2 seat = new u3.Vector2().set(level.getPlayer().position).sub(circle.getCenter()).nor();
        // x is matched with sin and y with cos, the same clockwise-from-up angles that jump aims
        // with.
        assertEquals(Math.sin(circle.getCurrentAngle()), seat.x, 0.05);
        assertEquals(Math.cos(circle.getCurrentAngle()), seat.y, 0.05);
        assertFalse(input.isDone());
    }

    @Test
    public void eachJumpPlaysItsSoundAnew() throws Exception {
        startRun();
        SoundEffect sound = level.getPlayer().jumpSound;
        assertTrue(played(sound));
        long first = sound.playbackId;
        jumps(1);
        assertTrue(played(sound, first));
        // Each play takes the next id, so one jump later the id is first + 1.
        assertEquals(first + 1, sound.playbackId);
    }

    @Test
    public void jumpsLandOnTheNextCircleAndMoveTheStageAtEachThreshold() throws Exception {
        // A best of 4 puts the best line on the level-2 line: the two labels then stack on it.
        game.getGameState().setScore(0, 4);
        // Called after setScore so the markers start from the changed best.
        level.markers.reset();
        startRun();
        // The launch plus three jumps make a score of 4, equal to the best, with the level-2 line
        // next.
        jumps(3);
        LevelMarkers markers = level.markers;
        assertTrue(markers.nextLineShown && markers.bestLineShown && markers.aligned);
        assertTrue(markers.nextLevelLabel.label.getText().toString().endsWith("2"));
        assertTrue(markers.nextLevelLabel.label.getY() > 500);
        // The two labels are stacked: their y positions differ by half the sum of their heights,
        // within one unit.
        assertEquals(0.5f * (markers.bestLabel.getSize().height + markers.nextLevelLabel.getSize().height),
                markers.bestLabel.label.getY() - markers.nextLevelLabel.label.getY(), 1);
        jumps(1);
        // The fifth landing reaches the threshold 5, so stage progress becomes 1.
        assertEquals(5, input.getScore());
        assertEquals(1, level.getProgress());
        assertTrue(played(level.levelUpSound));
        assertTrue(played(level.getPlayer().bounceSound));
        // The bounce sound must use the very Sound object the asset manager holds for land.wav.
        assertSame(game.getAssets().get("sound/land.wav", b3.Sound.class), level.getPlayer().bounceSound.player);
        assertEquals(6, level.getNextCircle().getRingIndex());
        frames(0.5f);
        assertEquals(1, level.getHud().levelProgress.litCount);
    }

    @Test
    public void inTheNewLayoutTheBestLineKeepsItsOwnPiecesOnTheLevelLine() {
        // NEW_LAYOUT is switched on in the defaults map, which is then handed to gb.j_2.l().w
        // before the run starts.
        game.getShop().defaults.put(ConfigSource.NEW_LAYOUT, true);
        gb.j_2.l().w(game.getShop().defaults);
        game.getGameState().setScore(0, 4);
        level.markers.reset();
        startRun();
        jumps(3);
        LevelMarkers markers = level.markers;
        // At score 4 this layout shows only the best line, and the next-level line stays hidden.
        assertTrue(markers.bestLineShown && !markers.nextLineShown);
        float lineY = markers.bestLineRight.getY();
        // The label sits exactly on the line's y, with tolerance 0.
        assertEquals(lineY, markers.bestLabel.label.getY(), 0);
        // The line's right piece starts one label width plus ScreenScale.targetFps to the right of
        // the label's x, within one unit.
        assertEquals(markers.bestLabel.label.getX() + markers.bestLabel.getSize().width + ScreenScale.targetFps,
                markers.bestLineRight.getX(), 1);
    }

    @Test
    public void leavingTheScreenEndsTheRunWithShakeFlashExplosionAndSound() throws Exception {
        endRun();
        // Unlike the timeout case below, leaving the screen leaves a shake strength above 0.
        assertTrue(screen.getShakeEffect().strength > 0);
        assertTrue(screen.stage.getRoot().getChildren().contains(screen.flashOverlay));
        assertTrue(level.getPlayer().playerExplosion.isActive());
        assertTrue(played(level.getPlayer().impactWallSound));
    }

    @Test
    public void theCircleTimerRunningOutEndsTheRunAfterItsRounds() throws Exception {
        startRun();
        // 11.5 s keeps the run alive and one more second ends it, so the timeout falls between
        // 11.5 and 12.5 s after the launch.
        frames(11.5f);
        assertFalse(input.isDone());
        frames(1);
        assertTrue(input.isDone());
        assertTrue(played(level.getPlayer().timeoutSound));
        // A timeout ends the run with no shake.
        assertEquals(0, screen.getShakeEffect().strength, 0);
    }

    @Test
    public void resultsAreSavedAndShownAndTheNextTapRetries() {
        startRun();
        // 13 s is past the timeout window found in the previous test, so the run is over by now.
        frames(13);
        assertTrue(input.isDone());
        // -1 as the default makes a key that was never saved fail the check.
        assertEquals(1, prefs("GAMESTATE").getInt("score0", -1));
        assertEquals(0, prefs("GAMESTATE").getInt("level0", -1));
        frames(1);
        assertEquals(game.getLocalization().get("newRecord"), level.getHud().getLeaderboard().bestRow.titleLabel.label.getText().toString());
        assertEquals("1", level.getHud().getLeaderboard().lastRow.valueLabel.label.getText().toString());
        String detail = level.getHud().getLeaderboard().stageOverlay.detailLabel.label.getText().toString();
        // The detail starts with the nextLevelAt text and holds 5 on a later line.
        assertTrue(detail, detail.startsWith(game.getLocalization().get("nextLevelAt")) && detail.contains("\n5"));
        assertTrue(level.getHud().tapToRetryLabel.visible);
        assertTrue("LEDs below the stage selector", level.getHud().levelProgress.y > 1500);

        // The retry also times out at score 1, so the saved best stays 1 and the best row's title
        // reads best instead of newRecord.
        tap();
        frames(13);
        assertEquals(1, prefs("GAMESTATE").getInt("score0", -1));
        frames(1);
        assertEquals(game.getLocalization().get("best"), level.getHud().getLeaderboard().bestRow.titleLabel.label.getText().toString());
        assertEquals("1", level.getHud().getLeaderboard().bestRow.valueLabel.label.getText().toString());

        // A third run with one jump brings the best line and its best label into view.
        tap();
        jumps(1);
        assertTrue(level.markers.bestLineShown);
        assertEquals(game.getLocalization().get("best"), level.markers.bestLabel.label.getText().toString());
    }

    @Test
    public void jumpsAndCombosUnlockTheirAchievementsOnceAndTheScoreIsSubmitted() {
        startRun();
        // The launch plus four jumps give a score of 5.
        jumps(4);
        assertTrue(f7.AchievementsClient.unlocked.contains(game.getLocalization().d("achievement_0_2_id")));
        assertTrue(f7.AchievementsClient.unlocked.contains(game.getLocalization().d("achievement_combo3")));
        assertTrue(prefs("ACHIEVEMENTS").getBoolean(game.getLocalization().d("achievement_combo3") + "_gs_unlocked_v2", false));
        frames(13);
        // After the timeout, stage 0 saves level 1 and the score 5 is submitted under the
        // leaderboard_0_0_id entry.
        assertEquals(1, prefs("GAMESTATE").getInt("level0", -1));
        assertEquals(Long.valueOf(5), f7.LeaderboardsClient.scores.get(game.getLocalization().d("leaderboard_0_0_id")));
    }

    @Test
    public void backPausesTheRunUntilATapAndExitEndsTheApp() {
        startRun();
        back();
        frames(1);
        // Back asks the run to stop and shows the pause dialog; remainingAngle then staying the
        // same over a frame shows the circle is frozen.
        assertTrue(input.isPendingStop());
        assertTrue(screen.pauseDialog.shown);
        float remaining = level.getActiveCircle().remainingAngle;
        frames(1);
        assertEquals(remaining, level.getActiveCircle().remainingAngle, 0);

        click(game.getLocalization().getString("keepPlaying"));
        assertFalse(screen.pauseDialog.shown);
        // Closing the dialog keeps the pause; only the next tap clears it.
        assertTrue(input.isPendingStop());
        tap();
        assertFalse(input.isPendingStop());
        back();
        frames(1);
        click(game.getLocalization().getString("exit"));
        // Exit finishes the launcher activity.
        assertTrue(launcher.isFinishing());
    }

    // The rules the jobs rest on.

    @Test
    public void thresholdsGiveTheStarsTheNextStageAndTheRoundTime() {
        GameState state = game.getGameState();
        // On stage 0, 5 is where the next level moves from 1 to 2, and 80 gives level 10 and
        // completes the stage.
        assertEquals(1, state.getNextLevel(0, 4));
        assertEquals(2, state.getNextLevel(0, 5));
        assertEquals(10, state.getNextLevel(0, 80));
        assertFalse(state.isStageComplete(0));
        state.setScore(0, 80);
        assertTrue(state.isStageComplete(0));
        RingConfig ring = level.circleTypes.get(0);
        // The round time runs from maxRoundTime at the first level down to minRoundTime at level
        // 10.
        assertEquals(ring.maxRoundTime, ring.roundTimeFor(state.getNextLevel(0, 4)), 0);
        assertEquals(ring.minRoundTime, ring.roundTimeFor(state.getNextLevel(0, 80)), 0);
    }

    @Test
    public void theBestScoreAndStarsNeverDecrease() {
        GameState state = game.getGameState();
        state.setScore(1, 12);
        state.setLevelStars(1, 3);
        // Lower values written later are ignored, both in memory and in what a new GameState reads
        // back.
        state.setScore(1, 4);
        state.setLevelStars(1, 1);
        assertEquals(12, state.getScore(1));
        assertEquals(3, state.getLevelStars(1));
        // A fresh GameState reads the saved preferences, so the kept values must have been written
        // out.
        GameState reread = new GameState(game);
        assertEquals(12, reread.getScore(1));
        assertEquals(3, reread.getLevelStars(1));
    }

    @Test
    public void aCompletedStageUnlocksTheNext() {
        GameState state = game.getGameState();
        assertEquals(0, state.getUnlockedStage());
        // 79 is one short of the 80 that completes stage 0.
        state.setScore(0, 79);
        assertEquals(0, state.getUnlockedStage());
        state.setScore(0, 80);
        assertEquals(1, state.getUnlockedStage());
        // A score of 1000 on stage 2 gives 3 even though stage 1 has no score.
        state.setScore(2, 1000);
        assertEquals(3, state.getUnlockedStage());
    }

    @Test
    public void onlyCombosOfThreeSixAndTenUnlockAndEachOnce() {
        // Combos 0 to 12 pass 3, 6 and 10 once each, and repeating 3 below must not add a fourth
        // unlock.
        for (int combo = 0; combo <= 12; combo++) {
            game.getAchievementTracker().checkAchievements(0, 1, combo);
        }
        game.getAchievementTracker().checkAchievements(0, 1, 3);
        assertEquals(3, f7.AchievementsClient.unlocked.size());
        assertTrue(f7.AchievementsClient.unlocked.contains(game.getLocalization().d("achievement_combo6")));
        assertTrue(f7.AchievementsClient.unlocked.contains(game.getLocalization().d("achievement_combo10")));
        // A second argument of 6 adds no unlock, while 10 adds achievement_0_3_id.
        game.getAchievementTracker().checkAchievements(0, 6, 0);
        assertEquals(3, f7.AchievementsClient.unlocked.size());
        game.getAchievementTracker().checkAchievements(0, 10, 0);
        assertTrue(f7.AchievementsClient.unlocked.contains(game.getLocalization().d("achievement_0_3_id")));
    }

    @Test
    public void aJumpInTheCirclesFirstRoundGrowsTheComboAndALaterOneResetsIt() {
        startRun();
        jumps(1);
        assertEquals(1, input.getComboCount());
        RingWheel from = level.getActiveCircle();
        // Moving on unitAngle plus 0.1 of frame time leaves isBonusReady false, and the jump after
        // that resets the combo to 0.
        frames(from.unitAngle + 0.1f);
        assertFalse(from.isBonusReady());
        jumps(1);
        assertEquals(0, input.getComboCount());
    }
}
