package com.belsabex.android.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.belsabex.android.R;
import com.zalbelia.retrofit_http_library.base.HttpConfig;

/**
 * The application: keeps the application context for the classes that have none at hand, stores the app's version
 * (the manifest's versionName, sent with every request and shown in the settings), and answers the screen size.
 */
public class BaseApplication extends Application {

    /** True in a release build; analytics run only then. */
    public static boolean isRelease = false;

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = getString(R.string.can_not_find_version_name);
        }
        HttpConfig.getInstance(this).setVersion(version);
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
