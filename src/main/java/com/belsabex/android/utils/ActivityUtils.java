package com.belsabex.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.util2.PermissionConstants;

/**
 * Activity state and permission checks made before touching an activity or the file system.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * True when every permission in PermissionConstants.STORAGE has been granted.
     */
    public static boolean hasStoragePermission(Context context) {
        for (String permission : PermissionConstants.STORAGE) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the activity is gone or going, so loading images into it must be skipped.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) {
        return !isActivityDestroyed(activity);
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
