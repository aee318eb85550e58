/*
 * Sends game analytics to Firebase Analytics. Screen views become view_item events. Other events
 * go through logEvent, which copies an optional string-to-string parameter map into a Bundle;
 * sendEvent is the parameterless form.
 */
package app.ads2;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.Game;

import platform.AnalyticsTracker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import x2.Gdx;

public class Analytics implements AnalyticsTracker {
    private final String tag = "ANALYTICS";

    Game game;
    private Bundle params = new Bundle();
    private FirebaseAnalytics firebaseAnalytics;

    public Analytics(Context context, Game game) {
        this.game = game;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.b(300000);
    }

    @Override
    public void trackScreen(String itemId) {
        // Each screen is reported as a view_item event with category screen, and the screen id
        // fills both item_id and item_name.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", itemId);
        bundle.putString("item_category", "screen");
        firebaseAnalytics.a("view_item", bundle);
    }

    public void logEvent(String eventName, HashMap<String, String> parameters) {
        // With null parameters the event is logged with a null bundle, not an empty one; sendEvent
        // always takes this path.
        Bundle bundle = null;
        if (parameters != null) {
            bundle = new Bundle();
            Iterator it = parameters.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> pair = (Map.Entry)it.next();
                bundle.putString(pair.getKey(), pair.getValue());
            }
        }
        Gdx.app.log("Debug", "firebase log event: " + eventName);
        firebaseAnalytics.a(eventName, bundle);
    }

    @Override
    public void sendEvent(String eventName) {
        logEvent(eventName, null);
    }
}
