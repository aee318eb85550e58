/*
 * Flags device API level 27 (O_MR1) or newer, read once at load.
 */
package scroll;

import android.os.Build;

public interface CompatFlags {
    boolean SDK_27_OR_NEWER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}
