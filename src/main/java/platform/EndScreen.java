/*
 * Declares the rewarded ad calls; shouldAsk defaults to isReady, and show takes the callback that
 * receives the reward.
 */
package platform;

import app.platform.RewardCallback;

/** The rewarded video ad. */
public interface EndScreen {
    void reset();

    boolean isReady();

    default boolean shouldAsk() {
        return isReady();
    }

    boolean show(RewardCallback callback);
}
