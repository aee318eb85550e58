/*
 * Static entry point that forwards to one shared Bootstrapper, passing the given context's
 * application context rather than the context itself.
 */
package app.bootstrap;

import android.content.Context;

public final class AppInitializer {
    public static Bootstrapper bootstrapper = new Bootstrapper();

    public static void initialize(Context context) {
        bootstrapper.initialize(context.getApplicationContext());
    }

    public static boolean isInitialized() {
        return bootstrapper.isInitialized();
    }
}
