/*
 * Colours the status bar of an activity's window. Each apply method first adds
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, because setStatusBarColor has no visible effect unless the
 * window draws its own system bar backgrounds; the colour comes from a colour resource through
 * TimeUtils.getColor. setupStatusBar, setStatusBar and setupWindow only pick one of these. There
 * is no shared state, so calls can come in any order, and the last one wins.
 */
package com.belsabex.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belsabex.android.R;
import com.belsabex.android.base.BaseApplication;

/**
 * Status bar colours, and the screen width that several layouts size themselves by.
 */
public class StatusBarUtils {
    /**
     * Uses the application context, so callers need no Context of their own.
     */
    public static int getScreenWidth() {
        return BaseApplication.getScreenWidth(BaseApplication.getAppContext());
    }

    // Apply default status bar color
    public static void applyDefaultStatusBar(Context context, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(TimeUtils.getColor(context, R.color.colorPrimaryDark));
    }

    public static void applyLightStatusBar(Context context, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(TimeUtils.getColor(context, R.color.colorLDPrimaryDark));
    }

    public static void applyDarkStatusBar(Context context, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(TimeUtils.getColor(context, R.color.colorDDPrimaryDark));
    }

    public static void applyTransparentStatusBar(Context context, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(TimeUtils.getColor(context, R.color.colorUNPrimaryDark));
    }

    public static void setupStatusBar(Activity activity) {
        applyDefaultStatusBar(activity, activity.getWindow());
    }

    /**
     * The colour is resolved through the activity, but it is applied to the window passed in,
     * which need not be the activity's own.
     */
    public static void setStatusBar(Activity activity, Window window) {
        applyDefaultStatusBar(activity, window);
    }

    public static void setupWindow(Activity activity, Window window) {
        applyTransparentStatusBar(activity, window);
    }

    /**
     * A white status bar with dark icons, for screens with a light title bar.
     */
    public static void applyStatusBarDarkMode(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // This replaces every system UI flag on the decor view with this one, so any flag set
        // earlier is cleared; the light-status-bar flag turns the icons dark so they stay visible
        // on white.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
