package app.breadcrumbs;

import android.os.Bundle;

import tracking.AnalyticsBackend;

/**
 * Logs events to the analytics backend with the "clx" origin.
 */
public class AnalyticsEventForwarder implements EventLogger {

    public final AnalyticsBackend crashlytics;

    /**
     * @param crashlytics The analytics backend that receives the events.
     */
    public AnalyticsEventForwarder(AnalyticsBackend crashlytics) {
        this.crashlytics = crashlytics;
    }

    @Override
    public void logEvent(String event, Bundle bundle) {
        // Every event is sent with the fixed origin "clx", whatever its name.
        crashlytics.logEvent("clx", event, bundle);
    }
}
