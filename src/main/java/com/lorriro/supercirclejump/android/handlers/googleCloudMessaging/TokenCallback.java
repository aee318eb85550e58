/*
 * Stores in the default shared preferences whether the server accepted the token. A status from
 * 200 to 299 writes true; anything else, including 0, writes false.
 */
package com.lorriro.supercirclejump.android.handlers.googleCloudMessaging;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Answer to the token upload of RegistrationIntentService: a 2xx status marks the token as sent.
 */
public class TokenCallback {

    public Context context;

    public TokenCallback(Context context) {
        this.context = context;
    }

    public void onResponse(int status) {
        // apply saves without blocking the caller. For example, 201 stores true and 404 stores
        // false.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("send_gcm_token_to_server", status >= 200 && status < 300).apply();
    }
}
