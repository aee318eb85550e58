/*
 * Two separate no-argument callbacks, so the reward and the close are reported independently.
 */
package app.platform;

/** Told when a rewarded video has earned its reward and when it has closed. */
public interface RewardCallback {
    void onRewarded();

    void onClosed();
}
