package com.belsabex.android.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Helpers of the message badge and push handling.
 */
public final class BadgeUtils {

    private BadgeUtils() {
    }

    /**
     * Only digits, as a timestamp is sent: "1700000000" yes, "2024-01-01" no.
     */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d+");
    }

    public static int dpToPx(Context context, float dp) {
        return TextFormatUtils.dpToPx(context, dp);
    }

    /**
     * True when a process of the package runs in the foreground.
     */
    public static boolean isPackageRunningTop(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
