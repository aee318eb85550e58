/*
 * Two no-argument callbacks; an implementor supplies both, and neither returns a result.
 */
package app.platform;

/** Told when the game services resume and stop. */
public interface LifecycleObserver {
    void onResumed();

    void onStopped();
}
