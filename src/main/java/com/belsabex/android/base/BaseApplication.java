package com.belsabex.android.base;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The application: keeps the application context for the classes that have none at hand, and answers the screen
 * size.
 */
public class BaseApplication extends Application {

    /** True in a release build; analytics run only then. */
    public static boolean isRelease = false;

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
