// Stand-in for Play Games Services v2: LeaderboardsClient; submitted scores are kept in memory.
package f7;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    public static final Map<String, Long> scores = new HashMap<>();

    public void submitScore(String leaderboardId, long score) {
        // Overwrites with the last score, where Play Games keeps the best one.
        scores.put(leaderboardId, score);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES");
        intent.putExtra("leaderboardId", leaderboardId);
        return new Task<>(intent, null);
    }
}
