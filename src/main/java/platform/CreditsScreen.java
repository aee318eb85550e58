package platform;

/** Game services: achievements, leaderboards and sign-in. */
public interface CreditsScreen {
    void logEvent(String achievementId);

    void reportProgress(int group, int boardIndex, long score);

    void reportScore(int group, int boardIndex, boolean signInIfNeeded);

    void setSignedIn(boolean signInIfNeeded);

    void resume();

    void pause();
}
