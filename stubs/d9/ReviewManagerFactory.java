// Stand-in for Play In-App Review (renamed package): ReviewManagerFactory.
package d9;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
