/*
 * Declares the game services calls. Leaderboards are addressed by a group and an index within it,
 * and both show calls take whether to sign in first when needed.
 */
package platform;

/** Game services: achievements, leaderboards and sign-in. */
public interface CreditsScreen {
    void unlockAchievement(String achievementId);

    void submitScore(int group, int boardIndex, long score);

    void showLeaderboard(int group, int boardIndex, boolean signInIfNeeded);

    void showAchievements(boolean signInIfNeeded);

    void resume();

    void pause();
}
