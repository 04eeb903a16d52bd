package app.tracking.callback;

/**
 * Stand-in for the tracking SDK's callback (not served here): told when an event has been taken.
 */
public interface TrackingCallback {
    void onTracked(String event);
}
