// Stand-in for Google UMP (renamed): UserMessagingPlatform; a() = getConsentInformation,
// b() = loadConsentForm, which always loads and learns the device's status when it is unknown.
package h9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f_2 {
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
        c_2.update();
        new Handler(Looper.getMainLooper()).post(() -> onSuccess.onConsentFormLoadSuccess(new h9.b_2()));
    }
}
