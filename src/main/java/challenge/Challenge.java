/*
 * Wraps one ChallengeServer.Match with the local play state. The state starts as your turn when
 * the match has no score yet and as waiting otherwise, and refresh turns waiting into finished
 * once the opponent score is known. recordResult stores the best score and count, finish and save
 * then post the best score, and a failed post leaves SYNCHRONIZE for synchronize to retry through
 * save. Several getters return the same field under different names: attempts, bestScore or
 * match.hard.
 */
package challenge;

import challengeserver.ChallengeServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One challenge against another player, kept by the challenge server. The player has 5 runs, or 8
 * when hard, and one extra run (restart) once; the best score is what the server gets.
 */
public class Challenge {

    public enum ChallengeState { YOUR_TURN, WAITING, FINISHED, SYNCHRONIZE }

    public ChallengeServer.Match match;
    public ChallengeState state;
    /**
     * Set from recordResult's wins argument; restart lowers it by one, never below 0.
     */
    public int attempts = 0;
    public int bestScore = 0;
    public boolean complete = false;
    public List<Integer> completedLevels = new ArrayList<Integer>();

    public Challenge(ChallengeServer.Match match) {
        this.match = match;
        // A negative match score means the player has not played yet, so a score of -1 gives
        // YOUR_TURN and 0 gives WAITING.
        state = match.score < 0 ? ChallengeState.YOUR_TURN : ChallengeState.WAITING;
        // A match already scored on both sides reaches FINISHED through this call.
        refresh();
    }

    public int getLevel() {
        return match.level;
    }

    public int getVariant() {
        return match.variant;
    }

    public void recordResult(int best, int wins) {
        bestScore = best;
        attempts = wins;
    }

    public int getBestScore() {
        return bestScore;
    }

    public int getScore() {
        return bestScore;
    }

    public int getWins() {
        return attempts;
    }

    public int getAttempts() {
        return attempts;
    }

    public int getAttemptNumber() {
        return attempts;
    }

    public boolean isHard() {
        return match.hard;
    }

    public boolean isExtended() {
        return match.hard;
    }

    public List<Integer> getCompletedLevels() {
        return completedLevels;
    }

    /** The player's runs are over; save() sends the result. */
    public void finish() {
        state = ChallengeState.WAITING;
    }

    /** Sends the best score. Off line the challenge waits for synchronize(). */
    public void save() {
        try {
            ChallengeServer.instance.post(match, bestScore);
            state = ChallengeState.WAITING;
            // After a successful post, refresh turns the challenge FINISHED at once if the
            // opponent has already played.
            refresh();
        } catch (IOException e) {
            // The state stays SYNCHRONIZE until a later synchronize or save succeeds; bestScore is
            // kept for that retry.
            state = ChallengeState.SYNCHRONIZE;
        }
    }

    /** One more run, once: the last attempt is given back and it is the player's turn again. */
    public void restart() {
        if (!complete) {
            complete = true;
            // With attempts 3 this gives 2; with 0 it stays 0.
            attempts = Math.max(0, attempts - 1);
            state = ChallengeState.YOUR_TURN;
        }
    }

    /** True once the extra run has been used. */
    public boolean isComplete() {
        return complete;
    }

    public boolean isViewed() {
        return match.seen;
    }

    /** A challenge waiting for the opponent is finished once the opponent has played. */
    public void refresh() {
        // Only a WAITING challenge changes: YOUR_TURN and SYNCHRONIZE stay as they are even when
        // the opponent score is known.
        if (state == ChallengeState.WAITING && match.opponentScore >= 0)
            state = ChallengeState.FINISHED;
    }

    public void synchronize() {
        save();
    }

    public ChallengeState getState() {
        return state;
    }
}
