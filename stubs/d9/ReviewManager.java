// Stand-in for Play In-App Review (renamed package): ReviewManager; launchReviewFlow completes at
// once and is counted in launchCount.
package d9;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public class ReviewManager {
    public static int launchCount = 0;

    /**
     * Always succeeds here, while Play's request can fail.
     */
    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launchCount++;
        return new Task<>(null, null);
    }
}
