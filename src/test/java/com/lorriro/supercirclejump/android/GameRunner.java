/*
 * The run method sets the front activity, then repeats three steps: perform one script step,
 * follow any activities that step started, and print the screen. printScreen rebuilds the shown
 * and buttons maps every time, and the click step reads only those maps, so a name can be clicked
 * only if the last print listed it. front decides where taps and the back key go. launcher moves
 * to each new AndroidLauncher, so the inherited helpers act on the game in front.
 */
package com.lorriro.supercirclejump.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the game for a person (README, "Run"); not a test, so surefire runs it only when named:
 * mvn -q test -Dtest=GameRunner -Dscript=FILE [-Daction=ACTION] [-Dconsent=required]. It starts
 * the launcher activity, or AndroidLauncher with the action, and brings each activity that the
 * program starts to the front in turn. The script has one step a line: wait S, tap X Y, click NAME,
 * back. After each step it prints an Android dialog's message and buttons, the current screen and
 * the text or drawable name of each visible actor on the screen with its screen bounds; at the
 * end, the game's preferences.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class GameRunner extends GameDriver {
    /** Visible actors of the last print, by name, with their screen bounds {x, y, w, h}. */
    Map<String, float[]> shown = new TreeMap<>();
    /** The buttons of the Android dialog showing, by their text. */
    Map<String, Button> buttons = new TreeMap<>();
    /** The activity in front. */
    ActivityController<? extends Activity> front;

    /** The runner runs once, with the stand-ins as the command line sets them. */
    @Override
    public void clearStandIns() {
    }

    @Test
    public void run() throws Exception {
        // Sends Android log output to standard output, mixed in with the runner's own prints.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        String action = System.getProperty("action");
        // Without an action, the package's launch intent starts the app's launcher activity; with
        // one, AndroidLauncher is started with that action.
        bringToFront(action != null ? new Intent(app, AndroidLauncher.class).setAction(action)
                : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // One frame runs before the activities started during launch are followed.
        frames(0.016f);
        follow();
        printScreen();
        String script = System.getProperty("script");
        // Without a script the runner only waits 10 s.
        for (String step : script == null ? List.of("wait 10") : Files.readAllLines(Paths.get(script))) {
            String[] words = step.trim().split("\\s+");
            // A blank line splits into a single empty word, so it is skipped like a comment line
            // that starts with #.
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + step.trim());
            if (words[0].equals("wait")) {
                // wait runs 16 ms frames, so wait 1 runs round(62.5) = 63 frames.
                frames(Float.parseFloat(words[1]));
            } else if (words[0].equals("tap")) {
                tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            } else if (words[0].equals("click")) {
                // The name is everything after "click", inner spaces included, so names of several
                // words work.
                String name = step.trim().substring(5).trim();
                float[] bounds = shown.get(name);
                // A dialog button wins over an actor with the same text; either way the name must
                // come from the last print.
                if (buttons.containsKey(name)) {
                    buttons.get(name).performClick();
                    frames(0.016f);
                } else if (bounds == null) {
                    throw new IllegalArgumentException("no visible actor: " + step);
                } else {
                    // Taps the centre of the printed bounds; unlike GameDriver.click there is no
                    // extra wait, and the tap is dropped when the game is not in front.
                    tap(bounds[0] + bounds[2] / 2, bounds[1] + bounds[3] / 2);
                }
            } else if (words[0].equals("back")) {
                // The back key goes to the window in front: the Android dialog that shows, else the activity.
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                back(dialog != null && dialog.isShowing() ? dialog : front.get());
            } else {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            // Activities started by the step come forward before the print, so the print shows
            // what is now in front.
            follow();
            printScreen();
        }
        printPreferences();
    }

    /** Brings each activity of the program that was started to the front, as Android would; other intents are printed. */
    void follow() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Drains the queue of started activities in order; an activity brought forward may start
        // more, and the loop picks those up too.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Only intents naming a component in this app's package become activities here; any
            // other intent is only printed, with its data.
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                bringToFront(started);
            } else {
                System.out.println("started: " + started + (started.getData() != null ? " " + started.getData() : ""));
            }
        }
    }

    void bringToFront(Intent intent) throws ClassNotFoundException {
        if (front != null) {
            // The old activity is paused and stopped, and destroyed only if it is finishing, so
            // one left behind keeps its state.
            front.pause().stop();
            if (front.get().isFinishing()) {
                front.destroy();
            }
        }
        // Needs an explicit component, and the class must be an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("activity: " + type.getSimpleName());
        front = Robolectric.buildActivity(type, intent).setup();
        if (front.get() instanceof AndroidLauncher) {
            // launcher keeps pointing at the last AndroidLauncher while another activity is in
            // front.
            launcher = (AndroidLauncher) front.get();
        }
    }

    /** A touch reaches the game only while its activity is in front; else it touches nothing. */
    @Override
    protected void tap(float x, float y) {
        // Identity check; while another activity is in front the touch is silently dropped.
        if (front.get() == launcher) {
            super.tap(x, y);
        }
    }

    void printScreen() throws IllegalAccessException {
        // Cleared first, so names from an earlier screen can no longer be clicked.
        buttons.clear();
        shown.clear();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + shadowOf(dialog).getMessage());
            // Only visible buttons with text are listed, and each becomes clickable by its text.
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                if (button != null && button.getVisibility() == View.VISIBLE && button.getText().length() > 0) {
                    buttons.put(button.getText().toString(), button);
                    System.out.println("  button: " + button.getText());
                }
            }
        }
        // Actors are printed only while the game's activity is in front.
        if (!(front.get() instanceof AndroidLauncher)) {
            return;
        }
        bd.Screen screen = launcher.game.getAdController().getCurrent();
        System.out.println("screen: " + (screen == null ? "none" : screen.getName()));
        x3.Stage stage = null;
        // The stage is found by reflection: the first field of a Stage type, searching the
        // screen's own class before its superclasses.
        for (Class<?> type = screen == null ? Object.class : screen.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                if (stage == null && x3.Stage.class.isAssignableFrom(field.getType())) {
                    stage = (x3.Stage) field.get(screen);
                }
            }
        }
        if (stage != null) {
            printActors(stage, stage.getRoot());
            // The HUD's labels are drawn with the batch, in the same world as the stage; a label
            // still at 0,0 was never placed.
            for (game.ui.TextButton label : find(screen, game.ui.TextButton.class, new ArrayList<>(), Collections.newSetFromMap(new IdentityHashMap<>()))) {
                // Only labels that are visible, scaled above 0, not empty and moved away from 0,0
                // are printed; the label's preferred size serves as its bounds.
                if (label.visible && label.scale > 0 && label.label.getText().length() > 0 && (label.label.getX() != 0 || label.label.getY() != 0)) {
                    print(stage, label.label, label.label.getText().toString(), label.label.getPrefWidth(), label.label.getPrefHeight());
                }
            }
        }
    }

    void printActors(x3.Stage stage, x3.Actor actor) {
        // Skips invisible actors and their subtrees, as GameDriver.find does.
        if (!actor.isVisible()) {
            return;
        }
        String name = nameOf(actor);
        // Actors without a name, or with an empty one, are not printed, but their children still
        // are.
        if (name != null && !name.isEmpty()) {
            print(stage, actor, name, actor.getWidth(), actor.getHeight());
        }
        if (actor instanceof x3.Group) {
            // Children go in order after their parent, so when names repeat, shown keeps the
            // parent's or the earlier child's bounds; this can differ from the match
            // GameDriver.find picks.
            for (x3.Actor child : ((x3.Group) actor).getChildren()) {
                printActors(stage, child);
            }
        }
    }

    void print(x3.Stage stage, x3.Actor actor, String name, float width, float height) {
        // Both corners go through the same conversions, and min and abs keep the box right
        // whichever way the screen's y axis runs; corners at y 1800 and 1700 give y 1700 and
        // height 100.
        u3.Vector2 low = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new u3.Vector2(0, 0)));
        u3.Vector2 high = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new u3.Vector2(width, height)));
        float[] bounds = {Math.min(low.x, high.x), Math.min(low.y, high.y), Math.abs(high.x - low.x), Math.abs(high.y - low.y)};
        // One wholly off the screen has slid away.
        if (bounds[0] >= x2.Gdx.graphics.getWidth() || bounds[0] + bounds[2] <= 0 || bounds[1] >= x2.Gdx.graphics.getHeight() || bounds[1] + bounds[3] <= 0) {
            // An actor with x at or past the width, such as 1080 on a 1080-wide screen, is neither
            // printed nor clickable.
            return;
        }
        // The first bounds printed under a name are the ones a click step uses; later duplicates
        // still print.
        shown.putIfAbsent(name, bounds);
        // Bounds print rounded to whole pixels.
        System.out.printf("  %s [%.0f,%.0f %.0fx%.0f]%n", name, bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    /** The objects of a type reachable through the fields of the game's own objects (app.core aside). */
    <T> List<T> find(Object from, Class<T> type, List<T> found, java.util.Set<Object> seen) throws IllegalAccessException {
        // seen is the caller's identity set, so cycles end and equal but distinct objects are each
        // visited; a null field ends that branch.
        if (from == null || !seen.add(from)) {
            return found;
        }
        if (type.isInstance(from)) {
            found.add(type.cast(from));
        }
        String name = from.getClass().getName();
        // Only objects whose class is in the app. or game. packages, outside app.core., have their
        // fields followed; any other object, including a collection or an array, is matched but
        // not entered.
        if ((name.startsWith("app.") || name.startsWith("game.")) && !name.startsWith("app.core.")) {
            for (Class<?> c = from.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Static and primitive fields are skipped; private ones are opened with
                    // setAccessible.
                    if (!field.getType().isPrimitive() && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        find(field.get(from), type, found, seen);
                    }
                }
            }
        }
        return found;
    }

    void printPreferences() {
        // These names are always tried; preference files found on disk are added, and the sorted
        // set lists each name once.
        TreeSet<String> names = new TreeSet<>(List.of("SETTINGS", "GAMESTATE", "ADS", "DIALOGS", "INFO_DIALOGS", "ACHIEVEMENTS"));
        String[] files = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "shared_prefs").list();
        // list returns null when the shared_prefs directory does not exist.
        for (String file : files == null ? new String[0] : files) {
            names.add(file.replace(".xml", ""));
        }
        for (String name : names) {
            Map<String, ?> values = prefs(name).getAll();
            // Empty or never-written files print nothing; values print with their keys sorted.
            if (!values.isEmpty()) {
                System.out.println("prefs " + name + ": " + new TreeMap<>(values));
            }
        }
    }
}
