package com.belsabex.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Reads the numbers the server sends as strings and formats amounts. Parsers return 0 for an
 * empty or unreadable value, so a missing field shows as 0 instead of failing the screen.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * A signed integer such as "12" or "-3".
     */
    public static boolean isNumber(String text) {
        return text != null && text.trim().matches("-?\\d+");
    }

    /**
     * A signed integer or decimal such as "12", "-3" or "0.25".
     */
    public static boolean isNumeric(String text) {
        return text != null && text.trim().matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isValidNumber(String text) {
        return isNumeric(text);
    }

    /**
     * A positive whole number, as timestamps are sent.
     */
    public static boolean isValidTimestamp(String text) {
        return isNumber(text) && parseLong(text) > 0;
    }

    public static boolean isPositive(double value) {
        return value > 0;
    }

    public static double parseDouble(String text) {
        if (!isNumeric(text)) {
            return 0;
        }
        return Double.parseDouble(text.trim());
    }

    public static double toDouble(String text) {
        return parseDouble(text);
    }

    public static double parseAmount(String text) {
        return parseDouble(text);
    }

    public static double parsePrice(String text) {
        return parseDouble(text);
    }

    public static double parseNumber(String text) {
        return parseDouble(text);
    }

    public static float parseFloat(String text) {
        return (float) parseDouble(text);
    }

    public static float toFloat(String text) {
        return parseFloat(text);
    }

    /**
     * Whole part of a number: "12" and "12.8" both give 12.
     */
    public static long parseLong(String text) {
        return (long) parseDouble(text);
    }

    public static long parseTimestamp(String text) {
        return parseLong(text);
    }

    public static int parseInt(String text) {
        return (int) parseLong(text);
    }

    public static int toInt(String text) {
        return parseInt(text);
    }

    public static int parseCount(String text) {
        return parseInt(text);
    }

    /**
     * A ratio sent as a fraction of 1 ("0.25") as a percentage (25.0).
     */
    public static double parseRate(String text) {
        return parseDouble(text) * 100;
    }

    /**
     * A fraction of 1 as progress on a 0..100 bar.
     */
    public static int toProgress(double ratio) {
        return (int) Math.round(ratio * 100);
    }

    /**
     * Two decimals, half up: 113 gives "113.00", 1.005 gives "1.01".
     */
    public static String formatAmount(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatPrice(double value) {
        return formatAmount(value);
    }

    public static String formatMoney(double value) {
        return formatAmount(value);
    }

    /**
     * At most two decimals without trailing zeros: 25.0 gives "25", 12.345 gives "12.35".
     */
    public static String formatDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The paid-quote expiry, sent as a timestamp, as a date.
     */
    public static String formatPayQuoteTime(double timestamp) {
        return TimeUtils.formatTimestamp(timestamp).substring(0, 10);
    }
}
