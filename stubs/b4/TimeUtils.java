// Stand-in for the libGDX engine: TimeUtils.
package b4;

import android.os.SystemClock;

public class TimeUtils {
    private static final long OFFSET = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    /** Wall-clock milliseconds that advance with the Android clock (Robolectric's under tests). */
    public static long millis() {
        // Unlike libGDX's currentTimeMillis, later changes to the wall clock don't show.
        return OFFSET + SystemClock.elapsedRealtime();
    }
}
