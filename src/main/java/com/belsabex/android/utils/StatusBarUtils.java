package com.belsabex.android.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The name most screens import for {@link StatusBarUtils2}. The dark-mode call is declared here
 * so that the Kotlin caller finds it on this class.
 */
public class StatusBarUtils extends StatusBarUtils2 {

    /**
     * A white status bar with dark icons, for screens with a light title bar.
     */
    public static void applyStatusBarDarkMode(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
