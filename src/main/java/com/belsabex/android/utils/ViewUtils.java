/*
 * Passes colour and background lookups on to TimeUtils, which resolves them through ContextCompat
 * and ResourcesCompat; drawables load without a theme.
 */
package com.belsabex.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Colour and background lookups for list rows.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return TimeUtils.getColor(context, colorRes);
    }

    public static void setBackground(View view, int drawableRes, Resources resources) {
        TimeUtils.setBackgroundResource(view, drawableRes, resources);
    }
}
