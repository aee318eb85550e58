// Stand-in for Play In-App Review (renamed): ReviewManager; b() = requestReviewFlow,
// a() = launchReviewFlow, which completes at once and is counted in launchCount.
package d9;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public class b_2 {
    public static int launchCount = 0;

    public Task<ReviewInfo> b() {
        return new Task<>(new ReviewInfo(), null);
    }

    public Task<Void> a(Activity activity, ReviewInfo reviewInfo) {
        launchCount++;
        return new Task<>(null, null);
    }
}
