// Stand-in for Play Games Services v2 (renamed): PlayGames; a() = achievements client,
// b() = sign-in client, c() = leaderboards client.
package f7;

import android.app.Activity;

public class l_2 {
    public static AchievementsClient a(Activity activity) {
        return new AchievementsClient();
    }

    public static GamesSignInClient b(Activity activity) {
        return new GamesSignInClient();
    }

    public static LeaderboardsClient c(Activity activity) {
        return new LeaderboardsClient();
    }
}
