/*
 * Declares unlock, level report with tap count, display by rank and reset; each implementation
 * supplies the behaviour.
 */
package platform;

/** Achievements and scores, forwarded to the game services. */
public interface Achievements {
    void unlock(String achievementId);

    void reportLevel(int level, long taps);

    void show(int rank);

    void reset();
}
