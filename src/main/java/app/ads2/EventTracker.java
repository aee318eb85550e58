package app.ads2;

import api.Achievements;
import app.core.Game;

public class EventTracker implements Achievements {
    public Game app;

    public EventTracker(Game app) {
        this.app = app;
    }

    @Override
    public void trackEvent(String eventId) {
        app.getCreditsScreen().logEvent(eventId);
    }

    @Override
    public void onAchievementProgress(int achievementID, long progress) {
        // The first argument is always 0.
        app.getCreditsScreen().reportProgress(0, achievementID, progress);
    }

    @Override
    public void onScoreReported(int rank) {
        // The rank is ignored and the current game score is reported instead.
        app.getCreditsScreen().reportScore(0, app.getGameState().getScore(), true);
    }

    @Override
    public void onReady() {
    }
}
