package app.breadcrumbs;

import android.os.Bundle;

import tracking.AnalyticsBackend;

/**
 * Logs events to the analytics backend with the "clx" origin.
 */
public class AnalyticsEventForwarder implements EventLogger {

    public final AnalyticsBackend analyticsBackend;

    /**
     * @param analyticsBackend The analytics backend that receives the events.
     */
    public AnalyticsEventForwarder(AnalyticsBackend analyticsBackend) {
        this.analyticsBackend = analyticsBackend;
    }

    @Override
    public void logEvent(String event, Bundle bundle) {
        // Every event is sent with the fixed origin "clx", whatever its name.
        analyticsBackend.logEvent("clx", event, bundle);
    }
}
