package com.belsabex.android.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps: a call within the interval after the previous accepted one
 * reports a fast click, which callers ignore. Time is the elapsed-realtime clock, so a clock
 * that went backwards never counts as a fast click.
 */
public final class ClickUtils {

    private static final long FAST_CLICK_INTERVAL = 1000;
    private static final long FAST_DOUBLE_CLICK_INTERVAL = 500;

    private static long lastClickTime = Long.MIN_VALUE / 2;
    private static long lastDoubleClickTime = Long.MIN_VALUE / 2;

    private ClickUtils() {
    }

    /**
     * True when the previous accepted call was less than a second ago.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long sinceLast = now - lastClickTime;
        if (sinceLast >= 0 && sinceLast < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * The same guard with half a second, kept apart from isFastClick.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        long sinceLast = now - lastDoubleClickTime;
        if (sinceLast >= 0 && sinceLast < FAST_DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }
}
