package com.lorriro.supercirclejump.android.handlers.googleCloudMessaging;

import android.os.Bundle;

public class GcmListenerService extends com.google.android.gms.gcm.GcmListenerService {

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
    }
}
