package com.belsabex.android.utils;

import androidx.core.text.HtmlCompat;

/**
 * Message bodies arrive as HTML; lists show their plain text.
 */
public final class HtmlUtils {

    private HtmlUtils() {
    }

    public static String fromHtml(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
