/*
 * One call that logs an event with its origin and an Android Bundle of parameters.
 */
package tracking;

import android.os.Bundle;

public interface AnalyticsBackend {

    void logEvent(String origin, String event, Bundle bundle);
}
