package app.ads2;

import platform.Achievements;
import app.core.Game;

public class EventTracker implements Achievements {
    public Game app;

    public EventTracker(Game app) {
        this.app = app;
    }

    @Override
    public void unlock(String achievementId) {
        app.getGameServices().unlockAchievement(achievementId);
    }

    @Override
    public void reportLevel(int level, long taps) {
        // The first argument is always 0.
        app.getGameServices().submitScore(0, level, taps);
    }

    @Override
    public void show(int rank) {
        // The rank is ignored and the leaderboard of the active stage is shown instead.
        app.getGameServices().showLeaderboard(0, app.getGameState().getLevel(), true);
    }

    @Override
    public void reset() {
    }
}
