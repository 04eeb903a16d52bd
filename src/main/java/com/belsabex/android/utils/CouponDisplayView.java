package com.belsabex.android.utils;

import android.content.Context;

/**
 * Holds the dp-to-pixel conversion the home banner and rounded image views size themselves with.
 */
public final class CouponDisplayView {

    private CouponDisplayView() {
    }

    public static int dpToPx(Context context, float dp) {
        return TextFormatUtils.dpToPx(context, dp);
    }
}
