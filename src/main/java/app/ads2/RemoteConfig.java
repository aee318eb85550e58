/*
 * Supplies ConfigSource values from the remoteConfig instance. The constructor applies settings,
 * then registers the inherited defaults, then fetches and activates. Each step starts from the
 * previous step's completion listener, so they always run in that order. isReady becomes true once
 * the fetch attempt ends, whether it succeeded or failed. getBoolean and getDouble read whatever
 * values the instance currently holds.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import gb.j_2;
import gb.o_2;

import va.FirebaseInstallations;
import va.InstallationTokenResult;

import platform.ConfigSource;

import java.util.concurrent.TimeUnit;

public class RemoteConfig extends ConfigSource {

    public RemoteConfig(Activity activity) {
        this.activity = activity;

        // Get Remote Config instance
        remoteConfig = j_2.l();

        o_2 configSettings;
        // isDeveloperMode always returns false, so e receives 43200 seconds (12 hours) here; the
        // other branch would pass 0. d receives 4 in both branches.
        if (isDeveloperMode()) {

            forceNewIdAndToken();

            configSettings = new o_2.b_2()
                    .e(0)
                    .d(4)
                    .c();
        } else {
            configSettings = new o_2.b_2()
                    .e(TimeUnit.HOURS.toSeconds(12))
                    .d(4)
                    .c();
        }

        remoteConfig.u(configSettings)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task fetch) {
                        // Defaults are applied when the settings task completes, even if it
                        // failed, and the fetch starts only after the defaults call completes.
                        remoteConfig.w(RemoteConfig.this.defaults)
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        fetchAndActivate();
                                    }
                            });
                    }
                });
    }

    @Override
    public boolean getBoolean(String key) {
        return remoteConfig.j(key);
    }

    @Override
    public double getDouble(String key) {
        return remoteConfig.k(key);
    }

    @Override
    public boolean isReady() {
        return fetchComplete;
    }

    private Activity activity;
    private j_2 remoteConfig;
    /**
     * Written from a task listener and read through isReady; once true, it never returns to false.
     */
    private boolean fetchComplete = false;

    private void fetchAndActivate() {
        remoteConfig.i()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();
                            Log.d("Debug", "fetched and activated, updated: " + updated);
                        } else {
                            Log.d("Debug", "fetch failed");
                        }
                        // Set on both success and failure, so isReady means the attempt finished,
                        // not that fresh values arrived.
                        fetchComplete = true;
                    }
                });
    }

    private boolean isDeveloperMode() {
        return false;
    }

    private void forceNewIdAndToken() {
        FirebaseInstallations.getInstance().getId()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        String id = task.getResult();
                        Log.d("Debug", "Firebase ID: " + id);
                    }
                });

        FirebaseInstallations.getInstance().getToken(false)
                .addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                    @Override
                    public void onComplete(Task<InstallationTokenResult> task) {
                        String token = task.getResult().getToken();
                        Log.d("Debug", "Firebase TOKEN: " + token);
                    }
                });
    }
}
