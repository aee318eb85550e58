/*
 * Receives a named event together with its parameters in an Android Bundle.
 */
package app.breadcrumbs;

import android.os.Bundle;

public interface EventLogger {

    void logEvent(String event, Bundle bundle);
}
