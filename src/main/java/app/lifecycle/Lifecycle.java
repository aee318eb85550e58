/*
 * Four no-argument callbacks, one for each of resume, pause, start and stop.
 */
package app.lifecycle;

/**
 * Listener of ServiceBridge (services.ServiceBridge.addListener) for the app's lifecycle.
 */
public interface Lifecycle {
    void onResume();

    void onPause();

    void onStart();

    void onStop();
}
