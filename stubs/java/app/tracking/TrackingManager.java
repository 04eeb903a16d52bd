package app.tracking;

import android.content.Context;
import android.util.Log;

import app.tracking.callback.TrackingCallback;

import org.json.JSONObject;

/**
 * Stand-in for the event-tracking SDK behind app.analytics.Analytics (not served here): analytics services are not
 * rebuilt; in debug mode events are written to the log, and the callback is told once an event is taken.
 */
public class TrackingManager {
    private static final TrackingManager INSTANCE = new TrackingManager();
    private boolean debug;

    public static TrackingManager getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(Context context, boolean debug) {
        this.debug = debug;
    }

    /** Always ready: there is no service to wait for. */
    public boolean isReady(Context context) {
        return true;
    }

    public void track(Context context, String event, String screen, JSONObject properties, TrackingCallback callback) {
        if (debug) {
            Log.d("TrackingManager", event + " @" + screen + (properties == null ? "" : " " + properties));
        }
        if (callback != null) {
            callback.onTracked(event);
        }
    }
}
