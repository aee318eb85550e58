/*
 * Fetches a GCM token for the app's sender ID on a background worker thread, posts it to the game
 * server under the current Facebook user, then subscribes it to two broadcast topics. Failures are
 * logged, not rethrown.
 */
package com.lorriro.supercirclejump.android.handlers.googleCloudMessaging;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.facebook.AccessToken;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;
import com.lorriro.supercirclejump.R;
import com.lorriro.supercirclejump.challenges.ApiClient;

import java.io.IOException;

import org.json.JSONObject;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    /**
     * Each entry gets the "/topics/" prefix when subscribing, so "global" becomes
     * "/topics/global".
     */
    private static final String[] topics = {"global", "globalAndroid"};

    public RegistrationIntentService() {
        super(TAG);
    }

    private void sendTokenToServer(String token) throws Exception {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // Without a Facebook session there is no user ID for the request path, so it throws
        // instead.
        if (accessToken != null) {
            JSONObject tokenData = new JSONObject();
            tokenData.put("gcm_token", token);
            // With user ID 42, this posts a body like {"gcm_token":"..."} to
            // "/users/42/gcm_token".
            ApiClient.request("/users/" + accessToken.getUserId() + "/gcm_token", "POST", tokenData.toString(), new TokenCallback(this));
        } else {
            throw new Exception("not signed in to Facebook");
        }
    }

    private void subscribeTopics(String token) throws IOException {
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : topics) {
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences.edit().putBoolean("send_gcm_token_to_server", false).apply();

        try {
            // This is a blocking network call, which works here because onHandleIntent runs off
            // the main thread.
            String token = InstanceID.getInstance(this).getToken(
                    getString(R.string.gcm_defaultSenderId),
                    "GCM",
                    null);
            // This runs before subscribing, so when no Facebook user is signed in, the exception
            // skips topic subscription entirely.
            sendTokenToServer(token);
            subscribeTopics(token);

            Log.d(TAG, "token refresh success");

        } catch (Exception e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean("send_gcm_token_to_server", false).apply();
        }
    }
}
