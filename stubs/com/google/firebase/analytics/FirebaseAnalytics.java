// Stand-in for Firebase Analytics: keeps logged events and user properties in memory, for tests to
// read; a() = logEvent, b() = setSessionTimeoutDuration.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAnalytics {
    public static final List<String> eventNames = new ArrayList<>();
    public static final List<Bundle> eventParams = new ArrayList<>();
    public static final Map<String, String> userProperties = new HashMap<>();
    private static FirebaseAnalytics instance;

    public long sessionTimeoutMs;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void b(long milliseconds) {
        sessionTimeoutMs = milliseconds;
    }

    /**
     * Keeps every event, even ones Firebase would drop for an invalid name.
     */
    public synchronized void a(String name, Bundle params) {
        eventNames.add(name);
        eventParams.add(params);
    }

    public synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}
