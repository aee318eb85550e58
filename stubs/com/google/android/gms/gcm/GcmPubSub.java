// Stand-in for Google Cloud Messaging: GcmPubSub; subscribed topics are kept in memory.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class GcmPubSub {
    public static final Set<String> topics = new LinkedHashSet<>();

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub();
    }

    /**
     * Only records the topic; never contacts a server or throws.
     */
    public void subscribe(String token, String topic, Bundle extras) throws IOException {
        topics.add(topic);
    }
}
