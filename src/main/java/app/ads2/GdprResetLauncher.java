/*
 * Opens the privacy settings by starting GdprActivity with resetStatus set to true, then finishes
 * the current activity so the user does not return to it.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;

import com.lorriro.supercirclejump.android.gdpr.GdprActivity;

import platform.GdprFlowListener;

public class GdprResetLauncher implements GdprFlowListener {

    public GdprResetLauncher(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showPrivacySettings() {
        Intent gdprIntent = new Intent(activity, GdprActivity.class);
        gdprIntent.putExtra("resetStatus", true);
        activity.startActivity(gdprIntent);
        activity.finish();
    }

    private Activity activity;
}
