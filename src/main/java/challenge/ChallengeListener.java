/*
 * Callbacks a Lifecycle receives from ServiceBridge: updated or created on success, request failed
 * when the server refuses, connection error on an IOException.
 */
package challenge;

import app.lifecycle.Lifecycle;

/**
 * Told by ServiceBridge when the challenges change or a request to the challenge server fails.
 */
public interface ChallengeListener extends Lifecycle {
    void onChallengesUpdated();

    void onRequestFailed();

    void onConnectionError();

    void onChallengeCreated();
}
