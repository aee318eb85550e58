// Stand-in for the libGDX engine: TimeUtils.
package b4;

import android.os.SystemClock;

public class r0_2 {
    private static final long OFFSET = System.currentTimeMillis() - SystemClock.elapsedRealtime();

    /** millis: wall-clock milliseconds that advance with the Android clock (Robolectric's under tests). */
    public static long a() {
        return OFFSET + SystemClock.elapsedRealtime();
    }
}
