/*
 * Two calls an analytics implementation provides, each taking a plain string name.
 */
package platform;

/** Analytics: screen views and named events. */
public interface AnalyticsTracker {
    void trackScreen(String screenName);

    void sendEvent(String eventName);
}
