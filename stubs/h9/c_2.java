// Stand-in for Google UMP (renamed): ConsentInformation. Statuses: 0 unknown, 1 not required,
// 2 required, 3 obtained. The device needs no consent unless a test calls setConsentStatus, or
// the runner is started with -Dconsent=required.
package h9;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    private static int deviceStatus = "required".equals(System.getProperty("consent")) ? 2 : 1;
    static int status = deviceStatus;

    /** For tests only: the status this device reports (and holds now). */
    public static void setConsentStatus(int consentStatus) {
        deviceStatus = consentStatus;
        status = consentStatus;
    }

    public interface b_2 {
        void onConsentInfoUpdateSuccess();
    }

    public interface a_2 {
        void onConsentInfoUpdateFailure(e_2 formError);
    }

    public int getConsentStatus() {
        return status;
    }

    /**
     * Ignores the activity and params and never calls onFailure, unlike UMP, which can report a
     * failed update through the failure listener.
     */
    public void requestConsentInfoUpdate(Activity activity, d_2 params, b_2 onSuccess, a_2 onFailure) {
        update();
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
    }

    /** An unknown status (after reset) becomes the device's status. */
    static void update() {
        if (status == 0) {
            status = deviceStatus;
        }
    }

    public boolean isConsentFormAvailable() {
        return deviceStatus != 1;
    }

    public void reset() {
        status = 0;
    }
}
