/*
 * Responds to an instance ID token refresh by starting RegistrationIntentService, which fetches
 * and registers the new token.
 */
package com.lorriro.supercirclejump.android.handlers.googleCloudMessaging;

import android.content.Intent;

public class InstanceIDListenerService extends com.google.android.gms.iid.InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        startService(new Intent(this, RegistrationIntentService.class));
    }

}
