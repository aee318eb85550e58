/*
 * Controls the game through Android input events and the main looper's clock, so tests and the
 * runner see what a player would. Every action (tap, back, endRun) ends by running frames, and
 * actor lookups go through find and nameOf. idle and frames differ only in step size. screen and
 * click assume that a GameScreen is current. controller and launcher are set by start or by
 * subclasses that build the activity themselves.
 */
package com.lorriro.supercirclejump.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.android.billingclient.api.BillingClient;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorriro.supercirclejump.R;
import com.unity3d.ads.metadata.MetaData;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.Game;
import app.screen.GameScreen;

/**
 * What the tests and the runner do to the game: start the launcher, advance Robolectric's clock,
 * tap the game view at screen pixels (1080x1920), press back, and find a visible actor by the text
 * or drawable name it shows. The stand-ins' static state is cleared before and after each test.
 */
public class GameDriver {
    protected ActivityController<AndroidLauncher> controller;
    protected AndroidLauncher launcher;
    /**
     * Set only by start; code that builds the launcher itself has to use launcher.game.
     */
    protected Game game;

    @Before
    @After
    public void clearStandIns() {
        BillingClient.setPurchase(null);
        h9.c_2.setConsentStatus(1);
        h9.f_2.offline = false;
        FirebaseAnalytics.eventNames.clear();
        FirebaseAnalytics.eventParams.clear();
        FirebaseAnalytics.userProperties.clear();
        f7.AchievementsClient.unlocked.clear();
        f7.LeaderboardsClient.scores.clear();
        d9.ReviewManager.launchCount = 0;
        Chartboost.dataUseConsent = null;
        MetaData.committed.clear();
        GcmPubSub.topics.clear();
    }

    /** Starts the launcher and runs it 10 s, past the splash to the game screen. */
    protected void start() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        game = launcher.game;
        // A single 10-second advance of the looper.
        idle(10);
    }

    /** Advances the clock by this time; the launcher's frames run within it. */
    protected void idle(double seconds) {
        // A single idleFor call, so tasks due within the span run as the clock moves; seconds *
        // 1000 is truncated, so 0.0165 s advances 16 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Advances the clock by this time in whole 16 ms frames, at least one. */
    protected void frames(float seconds) {
        // The count is round(seconds / 0.016) with a floor of 1: 0.5 s gives 31 frames (496 ms),
        // 0.1 s gives 6, and 0 gives 1.
        for (int i = 0; i < Math.max(1, Math.round(seconds / 0.016f)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    protected SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected GameScreen screen() {
        // Throws ClassCastException while any other screen is current.
        return (GameScreen) launcher.game.getAdController().getCurrent();
    }

    /** Touches the game view down and up at these screen pixels, then runs a frame. */
    protected void tap(float x, float y) {
        // The first child of the game container is the view that receives the touches.
        View view = ((ViewGroup) launcher.findViewById(R.id.gameContainer)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Coordinates are view pixels; the 360x640 dp xxhdpi configuration is 3x, so the screen is
        // 1080x1920. The up event is stamped 50 ms after the down without the clock moving between
        // them.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        frames(0.016f);
    }

    /** Starts a run if none is on, waits until the player's circle points sideways, launches the player off the screen and waits for the game over. */
    protected void endRun() {
        app.level.TapController input = screen().level.getInput();
        // A tap starts a run when none has started or the last one is over; otherwise the current
        // run goes on.
        if (!input.isStarted() || input.isDone()) {
            tap();
        }
        // Waits up to 500 frames, 8 s, until |cos(angle)| <= 0.05, which is within about 0.05 rad
        // of a quarter or three-quarter turn.
        for (int i = 0; i < 500 && Math.abs(Math.cos(screen().level.getActiveCircle().getCurrentAngle())) > 0.05; i++) {
            frames(0.016f);
        }
        tap();
        // Then waits up to 200 frames, 3.2 s, for the run to end; the assertion fails if it did
        // not.
        for (int i = 0; i < 200 && !input.isDone(); i++) {
            frames(0.016f);
        }
        assertTrue(input.isDone());
    }

    /** Taps the play area, below the menus. */
    protected void tap() {
        // x 540 is the horizontal centre of the 1080-pixel screen.
        tap(540, 1300);
    }

    /** Taps the centre of this actor of the stage. */
    protected void tap(x3.Stage stage, x3.Actor actor) {
        // The actor's centre in its own coordinates is converted to stage coordinates and then to
        // screen coordinates for the touch.
        u3.Vector2 at = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new u3.Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
        tap(at.x, at.y);
    }

    /** Taps the centre of the topmost visible actor of the game screen that shows this text or drawable, and waits a second. */
    protected void click(String name) {
        x3.Actor actor = find(screen().stage.getRoot(), name);
        // Fails with the name as its message when nothing visible shows it.
        assertNotNull(name, actor);
        tap(screen().stage, actor);
        idle(1);
    }

    /** Presses and releases the back key on the launcher, then runs a frame. */
    protected void back() {
        back(launcher);
    }

    /** Presses and releases the back key on this window's owner, an activity or a dialog, then runs a frame. */
    protected void back(Window.Callback target) {
        // The press and the release are sent one after the other, with no time passing between
        // them.
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(0.016f);
    }

    /** The topmost visible actor, this one or within it, that shows this text or drawable. */
    protected static x3.Actor find(x3.Actor actor, String name) {
        // An invisible actor hides its whole subtree, even children that are visible themselves.
        if (!actor.isVisible()) {
            return null;
        }
        if (actor instanceof x3.Group) {
            List<x3.Actor> children = ((x3.Group) actor).getChildren();
            // Children are searched from last to first, and a child's match returns before the
            // parent's own name is tested, so the last-added and innermost match wins.
            for (int i = children.size() - 1; i >= 0; i--) {
                x3.Actor found = find(children.get(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return name.equals(nameOf(actor)) ? actor : null;
    }

    /** A label's text, or the drawable name of an image or a table's background; else null. */
    protected static String nameOf(x3.Actor actor) {
        // Checked in this order: a label's text, an image's drawable name, a table's background
        // name; an image or table without one gives null and never matches.
        return actor instanceof z3.Label ? ((z3.Label) actor).getText().toString()
            : actor instanceof z3.Image && ((z3.Image) actor).getDrawable() != null ? ((z3.Image) actor).getDrawable().getName()
            : actor instanceof z3.Table && ((z3.Table) actor).getBackground() != null ? ((z3.Table) actor).getBackground().getName() : null;
    }
}
