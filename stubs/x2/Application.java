// Stand-in for the libGDX engine: Application (platform.PlatformInfo is an empty subclass).
package x2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The running Android application: preferences over SharedPreferences, log lines on System.out,
 * exit finishing the Activity, and runnables posted for the next frame.
 */
public class Application {
    public enum ApplicationType {
        Android, iOS
    }

    private final Activity activity;
    private final List<Runnable> runnables = new ArrayList<>();

    public Application(Activity activity) {
        this.activity = activity;
    }

    public Preferences getPreferences(String name) {
        return new Preferences(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    /**
     * Always prints to System.out with no log level check; libGDX on Android writes through
     * Android's Log and filters by level.
     */
    public void log(String tag, String message) {
        System.out.println(tag + ": " + message);
    }

    public void error(String tag, String message) {
        log(tag, message);
    }

    public void exit() {
        activity.finish();
    }

    public void postRunnable(Runnable runnable) {
        synchronized (runnables) {
            runnables.add(runnable);
        }
    }

    /** Runs the runnables posted before this frame; the backend calls it once a frame. */
    public void runPosted() {
        List<Runnable> now;
        synchronized (runnables) {
            now = new ArrayList<>(runnables);
            runnables.clear();
        }
        for (Runnable runnable : now) {
            runnable.run();
        }
    }
}
