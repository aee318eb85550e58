package app.breadcrumbs;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;

import logging.CrashLogger;

/**
 * This class is responsible for converting analytics events
 * to a format that can be used to leave breadcrumbs with the
 * registered {@link BreadcrumbHandler}.
 */
public class AnalyticsBreadcrumbBridge implements AnalyticsEventListener, BreadcrumbSource {

    /**
     * Null until register() is called. Events that arrive before that are dropped.
     */
    public BreadcrumbHandler receiver;

    /**
     * Converts the event name and event parameters into a JSON event string
     * for use in the breadcrumb system.
     *
     * @param name Name of the analytics event.
     * @param params Parameter bundle of the analytics event.
     * @return JSONified analytics event.
     * @throws JSONException whenever the JSONObject cannot be created.
     */
    public static String eventToJson(String name, Bundle params) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject parameters = new JSONObject();
        // Values are put as they come from the bundle, without conversion.
        for (String key : params.keySet()) {
            parameters.put(key, params.get(key));
        }
        json.put("name", name);
        json.put("parameters", parameters);
        return json.toString();
    }

    @Override
    public void register(BreadcrumbHandler receiver) {
        this.receiver = receiver;
        CrashLogger.getInstance().debug("Registered Firebase Analytics event receiver for breadcrumbs");
    }

    @Override
    public void onEvent(String event, Bundle params) {
        if (receiver != null) {
            try {
                // Every breadcrumb from this source starts with "$A$:", followed by the JSON.
                String eventString = "$A$:" + eventToJson(event, params);
                receiver.handle(eventString);
            } catch (JSONException e) {
                // An event that fails to serialize is dropped, and only a warning is logged.
                CrashLogger.getInstance().warn("Unable to serialize Firebase Analytics event to breadcrumb.");
            }
        }
    }
}
