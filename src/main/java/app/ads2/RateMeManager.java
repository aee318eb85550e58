/*
 * Decides when to ask the player for a store review, then runs the two-step review flow.
 * maybeShow() lets through only counts above minCount. tryShowRateMe() skips players who set the
 * "DONT_ASK_AGAIN_RATEME" flag, and shouldShowRateMe() applies the day and prompt limits kept in
 * the "INFO_DIALOGS" preferences. When all checks pass, requestReview() asks for review info
 * asynchronously. launchReviewFlow() starts the flow only if that request succeeded, and
 * logReviewResult() logs the outcome.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import platform.Popups;

public class RateMeManager implements Popups {
    public boolean dismissed = false;
    public Activity activity;
    public int minCount = 10;

    public RateMeManager(Activity activity) {
        this.activity = activity;
    }

    public static void launchReviewFlow(d9.ReviewManager manager, Activity activity, Task<ReviewInfo> task) {

        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Log.d("Debug", "launch review flow");

            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);

            flow.addOnCompleteListener(task1 -> logReviewResult(task1));

        }
    }

    public static void logReviewResult(Task<Void> task) {
        Log.d("Debug", "launch review flow successful = " + task.isSuccessful());

        if (!task.isSuccessful()) {
            Log.d("Debug", "error: " + task.getException().getMessage());
        }
    }


    @Override
    public boolean maybeShow(int count) {
        x2.Gdx.app.log("Debug", "RateMeManager: maybeShow: " + count);
        // The test is strictly greater: with minCount 10, a count of 10 is rejected and 11 goes
        // on.
        if (count > minCount) {
            return showRateMe();
        } else {
            return false;
        }
    }

    public final boolean shouldShowRateMe(Activity activity) {
        SharedPreferences prefs = getPrefs(activity);
        int accumDays = prefs.getInt("accumDays", 0);
        int showedCount = prefs.getInt("showedRateMeCount", 0);
        long currentTime = System.currentTimeMillis();
        // Defaulting to the current time makes the first call store its own time as the start of
        // counting.
        long lastTime = prefs.getLong("lastTime", currentTime);
        SharedPreferences.Editor edit = prefs.edit();

        if (currentTime == lastTime) {
            edit.putLong("lastTime", currentTime);
        }
        // one day in milliseconds
        if (currentTime - lastTime > 86400000L) {
            edit.putInt("accumDays", ++accumDays);
            edit.putLong("lastTime",  currentTime);
        }
        edit.apply();

        // Once two such days have built up, the day counter restarts at 0 and the prompt count
        // rises, so at most three prompts pass here.
        if (accumDays >= 2 && showedCount < 3) {
            edit.putInt("accumDays", 0);
            edit.putInt("showedRateMeCount", showedCount+1);
            edit.apply();
            return true;
        } else {
            return false;
        }
    }

    public final void requestReview(Activity context) {
        d9.ReviewManager manager = d9.ReviewManagerFactory.create(context);

        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> launchReviewFlow(manager, context, task));

    }

    public boolean tryShowRateMe(final Activity context) {
        SharedPreferences prefs = getPrefs(context);
        if (prefs.getBoolean("DONT_ASK_AGAIN_RATEME", false) == false) {
            try {
                if (shouldShowRateMe(context)) {
                    x2.Gdx.app.log("Debug", "RateMeManager: show");
                    requestReview(context);
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    public SharedPreferences getPrefs(Activity context) {
        return context.getSharedPreferences("INFO_DIALOGS", Context.MODE_PRIVATE);
    }

    public boolean showRateMe() {
        return tryShowRateMe(activity);
    }
}
