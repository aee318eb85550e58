/*
 * Connects the game to Play Games for achievement unlocks, score submission, and the leaderboard
 * and achievement screens. On resume and pause it signs in or out when the PLAY_GAMES_ENABLED flag
 * is set. Leaderboard ids are localization strings built from a group and a board index. A screen
 * requested while signed out with signInIfNeeded is stored in the pending fields, sign-in starts,
 * and onSignedIn replays the request. Sign-in and sign-out also notify lifecycle observers on the
 * game thread. getPlayGamesClient or ensureClient must run before the other methods use the
 * client.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.tasks.OnSuccessListener;

import f7.PlayGames;

import app.core.Game;

import app.playgames.PlayGamesClient;

import x2.Gdx;
import x2.Preferences;

import platform.ConfigSource;
import platform.CreditsScreen;
import app.platform.LifecycleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

public class GameServices implements CreditsScreen, PlayGamesClient.PlayGamesCallback {

    final String snapshotName = "defaultSnapshot";

    private Game game;
    private Activity activity;
    private Context appContext;
    private PlayGamesClient playGamesClient;
    private m6.a_2 consentHelper;

    private Handler handler;

    public GameServices(Activity activity, Context context, Game game) {
        appContext = context;
        this.activity = activity;
        this.game = game;

        stopped = false;

        handler = new Handler();

        consentHelper = m6.a_2.a(appContext);
    }

    @Override
    public void unlockAchievement(String achievementId) {
        // The per-achievement flag in the ACHIEVEMENTS preferences means each id is sent only
        // once; while signed out nothing is sent or stored, so a later call tries again.
        if (playGamesClient.isSignedIn() && !getAchievementPrefs().getBoolean(achievementId + "_gs_unlocked_v2", false)) {
            PlayGames.getAchievementsClient(activity).unlock(achievementId);
            getAchievementPrefs().putBoolean(achievementId + "_gs_unlocked_v2", true);
            getAchievementPrefs().flush();
        }
    }

    @Override
    public void showLeaderboard(final int group, final int boardIndex, boolean signInIfNeeded) {
        if (playGamesClient.isSignedIn()) {
            // A group of -1 opens nothing, even when signed in.
            if (group != -1) {
                String leaderboardId = getLeaderboardId(group, boardIndex);
                PlayGames.getLeaderboardsClient(activity)
                        .getLeaderboardIntent(leaderboardId)
                        .addOnSuccessListener(new OnSuccessListener<Intent>() {
                            @Override
                            public void onSuccess(Intent intent) {
                                // The leaderboard screen is started with request code 2; the
                                // achievements screen uses 3.
                                activity.startActivityForResult(intent, 2);
                            }
                        });
            }
        }  else if (signInIfNeeded) {
            // The group and index are kept so onSignedIn can reopen this leaderboard, passing
            // false so that a failed sign-in does not start another one.
            pendingLeaderboard = true;
            pendingLeaderboardGroup = group;
            pendingLeaderboardLevel = boardIndex;
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    playGamesClient.signIn();
                }
            });
        }
    }

    @Override
    public void showAchievements(boolean signInIfNeeded) {
        if (playGamesClient.isSignedIn()) {
            PlayGames.getAchievementsClient(activity)
                    .getAchievementsIntent()
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            activity.startActivityForResult(intent, 3);
                        }
                    });
        }  else if (signInIfNeeded) {
            pendingAchievements = true;
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    playGamesClient.signIn();
                }
            });
        }
    }

    @Override
    public void submitScore(int group, int boardIndex, final long score) {
        if (playGamesClient.isSignedIn()) {
            String id = getLeaderboardId(group, boardIndex);
            Gdx.app.log("Debug", "submit score to: " + id);
            PlayGames.getLeaderboardsClient(activity).submitScore(id, score);

            // Stores the last submitted score per group in the HIGHSCORE preferences, cast to int;
            // the board index is not part of the key.
            getHighscorePrefs().putInteger(group + "_gs_submitted", (int) score);
            getHighscorePrefs().flush();
        }
    }

    /**
     * These runnables are fields, so the same instances are posted on every sign-in and sign-out;
     * each walks the listeners in order.
     */
    Runnable notifyResumed = new Runnable() {
        public void run() {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onResumed();
            }
        }
    };

    Runnable notifyPaused = new Runnable() {
        public void run() {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onStopped();
            }
        }
    };

    /**
     * For example, group 1 and board 0 look up the string leaderboard_1_0_id.
     */
    private String getLeaderboardId(int group, int boardIndex) {
        return game.getLocalization().getString("leaderboard_" + group + "_" + boardIndex + "_id");
    }

    private ArrayList<LifecycleObserver> listeners = new ArrayList<>();
    private Preferences highscorePrefs;
    private Preferences achievementPrefs;

    private Preferences getAchievementPrefs() {
        if (achievementPrefs == null) {
            achievementPrefs = Gdx.app.getPreferences("ACHIEVEMENTS");
        }
        return achievementPrefs;
    }

    private Preferences getHighscorePrefs() {
        if (highscorePrefs == null) {
            highscorePrefs = Gdx.app.getPreferences("HIGHSCORE");
        }
        return highscorePrefs;
    }

    // ensures client is initialized
    public PlayGamesClient getPlayGamesClient() {
        if (playGamesClient == null) {
            playGamesClient = new PlayGamesClient(activity, this);
        }
        return playGamesClient;
    }

    /**
     * Does the same lazy creation as getPlayGamesClient but does not return the client.
     */
    public void ensureClient() {
        if (playGamesClient == null) {
            getPlayGamesClient();
        }
    }

    @Override
    public void resume() {
        // When the flag is false, the client is neither signed in here nor signed out in pause.
        if (game.getShop().getBoolean(ConfigSource.PLAY_GAMES_ENABLED)) {
            playGamesClient.signIn();
        }
    }

    @Override
    public void pause() {
        if (game.getShop().getBoolean(ConfigSource.PLAY_GAMES_ENABLED)) {
            playGamesClient.signOut();
        }
    }

    @Override
    public void onSignedOut() {
        // Sign-out drops any queued leaderboard or achievements request, so it is not replayed on
        // a later sign-in.
        stopped = true;
        pendingLeaderboard = false;
        pendingAchievements = false;
        Gdx.app.postRunnable(notifyPaused);
    }

    @Override
    public void onSignedIn() {
        // Observers are posted before any pending screen is reopened; a pending leaderboard takes
        // priority, and if both are set the achievements request waits for the next sign-in.
        clearAllPending();
        Gdx.app.postRunnable(notifyResumed);
        if (pendingLeaderboard) {
            pendingLeaderboard = false;
            showLeaderboard(pendingLeaderboardGroup, pendingLeaderboardLevel, false);
        } else if (pendingAchievements) {
            pendingAchievements = false;
            showAchievements(false);
        }
    }

    boolean connecting = false;

    boolean pendingLeaderboard = false;
    int pendingLeaderboardGroup;
    int pendingLeaderboardLevel;
    boolean pendingAchievements = false;

    List<Object> pendingItems = new ArrayList<>();
    boolean autoSignIn = true;
    int retryCount = 0;
    int activeCount = 0;

    boolean stopped;
    int pendingOps = 0;
    boolean needsSync = false;
    private Queue<byte[]> pendingSaves = new LinkedBlockingDeque<>();

    private boolean busy = false;

    private void clearAllPending() {
        clearSlot(0);
        clearSlot(1);
        clearSlot(2);
    }

    private void clearSlot(int index) {
    }

    /**
     * needsSync is raised only while pendingOps is nonzero; a zero count leaves it unchanged.
     */
    public void markSyncPending() {
        if (pendingOps != 0) {
            needsSync = true;
        }
    }

}
