/*
 * Records Firebase analytics user properties and keeps some of them in private shared preferences
 * so later runs do not set them again. On the first run it stores a first-run timestamp in
 * seconds. If the SETTINGS preference "firstrun" is already false, it stores the fixed value 1000
 * instead. It also picks a random bucket from 1 to 6, and it sends the A/B test version on every
 * construction. A stored zero means "not yet set", so neither persisted value may be zero.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

public class UserPropertiesSetup {
    public final int abTestVersion = 3;

    public final String prefsName = "FIR_USER_PROPERTIES";
    public final String firstRunTimestampKey = "firstRunTimestamp";
    public final String supportsABTestKey = "supportsABTest";
    public final String randomUserBucketKey = "randomUserBucket";

    public UserPropertiesSetup(Context context) {
        // Firebase user properties
        SharedPreferences prefs = context.getSharedPreferences("FIR_USER_PROPERTIES", Context.MODE_PRIVATE);
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(context);
        // The default of 0 marks a missing timestamp, so this block runs only until a non-zero
        // value has been saved.
        if (prefs.getLong("firstRunTimestamp", 0L) == 0L) {
            long nowSeconds = System.currentTimeMillis() / 1000L;
            // Users who already ran the app before get a fixed early timestamp
            long firstRunTimestamp = 1000L;
            if (context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("firstrun", true)) {
                firstRunTimestamp = nowSeconds;
            }

            firebase.setUserProperty("firstRunTimestamp", String.valueOf(firstRunTimestamp));
            SharedPreferences.Editor timestampEditor = prefs.edit();
            timestampEditor.putLong("firstRunTimestamp", firstRunTimestamp);
            timestampEditor.apply();
        }

        if (prefs.getInt("randomUserBucket", 0) == 0) {
            // nextInt(6) yields 0–5, and the +1 shifts this to 1–6, so the saved bucket is never
            // the 0 sentinel tested above.
            int bucket = (new Random()).nextInt(6) + 1;
            firebase.setUserProperty("randomUserBucket", String.valueOf(bucket));
            SharedPreferences.Editor bucketEditor = prefs.edit();
            bucketEditor.putInt("randomUserBucket", bucket);
            bucketEditor.apply();
        }

        // Unlike the two properties above, this one is not guarded by preferences and is sent on
        // every construction.
        firebase.setUserProperty("supportsABTest", String.valueOf(abTestVersion));
    }
}
