/*
 * Lazily created singleton that holds the application context, a main-thread Handler, a
 * four-thread executor and maps for callbacks and per-URI timestamps.
 */
package app.image;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageManager {
    public static ImageManager instance;
    public static final Object lock = new Object();
    /**
     * Static, so the set of URIs is shared across all uses of the class, not per instance.
     */
    public static HashSet<Uri> requestedUris = new HashSet();
    public final Context appContext;
    public final Map<Object, Object> clientCallbacks;
    public final Handler handler;
    public final Map<Uri, Long> uriTimestamps;
    public final Map<Uri, Object> uriCallbacks;
    public final ExecutorService executor;

    public ImageManager(Context context, boolean unused) {
        // Keeps the application context rather than the caller's, since the instance lives in a
        // static field.
        this.appContext = context.getApplicationContext();
        // Bound to the main looper, so posted work runs on the UI thread whichever thread built
        // the manager.
        this.handler = new Handler(Looper.getMainLooper());
        // At most four tasks run at once; extra submissions wait in the pool's queue.
        this.executor = Executors.newFixedThreadPool(4);
        this.clientCallbacks = new HashMap<>();
        this.uriCallbacks = new HashMap<>();
        this.uriTimestamps = new HashMap<>();
    }

    public static ImageManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; contexts passed on later calls are ignored.
            instance = new ImageManager(context, false);
        }

        return instance;
    }
}
