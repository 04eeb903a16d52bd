package com.belsabex.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for deadlines and timestamps, plus the colour and drawable lookups most
 * screens go through.
 */
public final class TimeUtils {

    /** Deadlines ("expired") come as "yyyy-MM-dd HH:mm[:ss]"; seconds are ignored. */
    private static final String MINUTE_PATTERN = "yyyy-MM-dd HH:mm";

    private TimeUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Resources resources, int drawableRes) {
        return ResourcesCompat.getDrawable(resources, drawableRes, null);
    }

    public static void setBackgroundResource(View view, int drawableRes, Resources resources) {
        view.setBackground(getDrawable(resources, drawableRes));
    }

    /**
     * A server timestamp as "yyyy-MM-dd HH:mm". Values below 10^11 are seconds, larger ones
     * milliseconds: 1700000000 and 1700000000000 give the same time.
     */
    public static String formatTimestamp(double timestamp) {
        long millis = timestamp < 1e11 ? (long) (timestamp * 1000) : (long) timestamp;
        return new SimpleDateFormat(MINUTE_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /**
     * A deadline such as "2024-05-01 18:00:00" in milliseconds.
     */
    public static long parseMinuteTime(String time) throws ParseException {
        if (time == null || time.trim().isEmpty()) {
            throw new ParseException("empty time", 0);
        }
        return new SimpleDateFormat(MINUTE_PATTERN, Locale.CHINA).parse(time.trim()).getTime();
    }

    public static long parseToMillis(String time) throws ParseException {
        return parseMinuteTime(time);
    }

    /**
     * The time left until a deadline, e.g. "剩余2天3小时", or "剩余15分钟" within the last hour.
     */
    public static String formatRemainingTime(long now, String expired) throws ParseException {
        long minutes = Math.max(0, (parseMinuteTime(expired) - now) / 60000);
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        if (days > 0) {
            return "剩余" + days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return "剩余" + hours + "小时" + minutes % 60 + "分钟";
        }
        return "剩余" + minutes % 60 + "分钟";
    }

    public static String getCountdownText(long now, String expired) throws ParseException {
        return formatRemainingTime(now, expired);
    }

    /**
     * The server's count-down parts as text, leaving out empty and zero parts: ("0", "1", "2",
     * "3", "0") gives "1月2天3时".
     */
    public static String formatDuration(String year, String month, String day, String hour, String min) {
        String[] parts = {year, month, day, hour, min};
        String[] units = {"年", "月", "天", "时", "分"};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (NumberUtils.parseInt(parts[i]) > 0) {
                text.append(NumberUtils.parseInt(parts[i])).append(units[i]);
            }
        }
        return text.toString();
    }
}
