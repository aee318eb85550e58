// Stand-in for Google UMP (renamed): UserMessagingPlatform; a() = getConsentInformation,
// b() = loadConsentForm, which loads and learns the device's status when it is unknown; it fails
// as off line only while a test sets offline.
package h9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f_2 {
    /** For tests only: the form fails to load. */
    public static boolean offline;

    public interface b_2 {
        void onConsentFormLoadSuccess(h9.b_2 consentForm);
    }

    public interface a_2 {
        void onConsentFormLoadFailure(e_2 formError);
    }

    public static c_2 a(Context context) {
        return new c_2();
    }

    public static void b(Context context, b_2 onSuccess, a_2 onFailure) {
        if (offline) {
            new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentFormLoadFailure(new e_2(2, "offline")));
            return;
        }
        c_2.update();
        new Handler(Looper.getMainLooper()).post(() -> onSuccess.onConsentFormLoadSuccess(new h9.b_2()));
    }
}
