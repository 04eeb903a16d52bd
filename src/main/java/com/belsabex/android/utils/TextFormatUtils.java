package com.belsabex.android.utils;

import android.content.Context;

/**
 * Text clean-up for display: full-width letters, digits and spaces become half-width so that
 * titles wrap evenly (the length stays the same), and dp sizes become pixels.
 */
public final class TextFormatUtils {

    private TextFormatUtils() {
    }

    /**
     * Full-width ASCII forms (U+FF01..U+FF5E) and the ideographic space as half-width; null
     * gives "".
     */
    public static String format(String text) {
        if (text == null) {
            return "";
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] >= '\uFF01' && chars[i] <= '\uFF5E') {
                chars[i] = (char) (chars[i] - 0xFEE0);
            }
        }
        return new String(chars);
    }

    public static String formatText(String text) {
        return format(text);
    }

    /**
     * A message body without its HTML tags, for one-line tickers.
     */
    public static String formatContent(String text) {
        return format(text).replaceAll("<[^>]*>", "");
    }

    /**
     * A version name as a comparable number string: "1.2.10" gives "1210".
     */
    public static String normalize(String version) {
        return version == null ? "" : version.replaceAll("\\D", "");
    }

    /**
     * The middle four digits of an 11-digit mobile hidden: "13812345678" gives "138****5678".
     */
    public static String maskMobile(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }
}
