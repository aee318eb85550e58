/*
 * Launches AndroidLauncher under Robolectric on a fixed 360×640 dp portrait screen and advances
 * the main looper in virtual time to check the start sequence. One second in, the ad controller's
 * current screen is the splash; ten seconds in, it is the game.
 */
package com.lorriro.supercirclejump.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class LauncherTest {

    @Test
    public void startShowsTheSplashThenTheGameScreen() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("splash", launcher.game.getAdController().getCurrent().getName());

        // Nine more seconds make ten in all. By then the launcher has also written false to
        // firstrun in SETTINGS, a key that reads true while it is absent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("game", launcher.game.getAdController().getCurrent().getName());
        assertFalse(launcher.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("firstrun", true));
    }
}
