/*
 * Static facade over the TrackingManager singleton. Each method fetches the shared instance and
 * forwards its arguments unchanged, so this class keeps no state of its own.
 */
package app.analytics;

import android.content.Context;

import app.tracking.TrackingManager;
import app.tracking.callback.TrackingCallback;

import org.json.JSONObject;

public class Analytics {

    public static void setDebugMode(Context context, boolean debug) {
        TrackingManager.getInstance().setDebugMode(context, debug);
    }

    public static boolean isReady(Context context) {
        return TrackingManager.getInstance().isReady(context);
    }

    public static void track(Context context, String event, String screen, TrackingCallback listener) {
        // An event without extra data goes down the same path as one with data, with null passed
        // as its properties.
        trackWithProperties(context, event, screen, null, listener);
    }

    public static void trackWithProperties(Context context, String event, String screen, JSONObject properties, TrackingCallback listener) {
        TrackingManager.getInstance().track(context, event, screen, properties, listener);
    }

}
