/*
 * Checks NumberUtils and TimeUtils through their outputs: money strings with two decimals, lenient
 * parsing that falls back to zero, ratios shown as percentages, countdown texts for deadlines, and
 * timestamp formatting. Each test calls only static methods with literal input, so the tests share
 * no state and can run in any order.
 */
package com.belsabex.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.ParseException;

/**
 * The number and time formatting that quote totals, deadlines and dates are shown with.
 */
public class NumberAndTimeFormatTest {

    @Test
    public void amountsHaveTwoDecimalsRoundedHalfUp() {
        // 100 plus 13% tax: the double result may carry floating error, which the two-decimal
        // format must hide.
        assertEquals("113.00", NumberUtils.formatAmount(100 + 100 * (13 / 100.0)));
        assertEquals("100.00", NumberUtils.formatAmount(113 / (1 + 0.13)));
        // As a double, 1.005 lies just below 1.005, so half-up rounding of the binary value would
        // give 1.00. Expecting 1.01 requires rounding the decimal value.
        assertEquals("1.01", NumberUtils.formatAmount(1.005));
        // 113 × 10 = 1130.0 comes out as "1130.00", with no grouping separator.
        assertEquals("1130.00", NumberUtils.formatAmount(NumberUtils.parseAmount("113") * NumberUtils.parseAmount("10")));
    }

    @Test
    public void unreadableNumbersCountAsZero() {
        assertEquals(0.0, NumberUtils.parseAmount(""), 0);
        assertEquals(0.0, NumberUtils.parseAmount(null), 0);
        assertEquals(0, NumberUtils.toInt("abc"));
        assertEquals(-3, NumberUtils.toInt("-3"));
        // The fraction is cut off, not rounded: 12.8 gives 12.
        assertEquals(12, NumberUtils.parseInt("12.8"));
        assertTrue(NumberUtils.isNumber("-30"));
        // A sign is accepted, but a decimal point is not.
        assertFalse(NumberUtils.isNumber("3.5"));
        assertFalse(NumberUtils.isValidTimestamp("0"));
    }

    @Test
    public void ratiosShowAsPercent() {
        // 0.25 × 100 shows as "25" with its zeros dropped, and 0.33333 × 100 = 33.333 is cut to
        // two decimals.
        assertEquals("25", NumberUtils.formatDecimal(NumberUtils.parseRate("0.25")));
        assertEquals("33.33", NumberUtils.formatDecimal(NumberUtils.parseRate("0.33333")));
        assertEquals(25, NumberUtils.toProgress(0.25));
    }

    @Test
    public void deadlinesParseWithOrWithoutSecondsAndShowTheTimeLeft() throws ParseException {
        long now = TimeUtils.parseMinuteTime("2024-05-01 10:00");
        // Seconds are dropped, not rounded: 10:00:59 parses to the same millis as 10:00.
        assertEquals(now, TimeUtils.parseToMillis("2024-05-01 10:00:59"));
        // 2 days 3 h 30 min are left, but once days are shown, minutes are left out.
        assertEquals("剩余2天3小时", TimeUtils.formatRemainingTime(now, "2024-05-03 13:30:00"));
        assertEquals("剩余3小时30分钟", TimeUtils.getCountdownText(now, "2024-05-01 13:30"));
        // A deadline already an hour past gives zero minutes, not a negative count.
        assertEquals("剩余0分钟", TimeUtils.formatRemainingTime(now, "2024-05-01 09:00"));
    }

    @Test(expected = ParseException.class)
    public void aDeadlineWithoutTimeIsRejected() throws ParseException {
        TimeUtils.parseMinuteTime("— —");
    }

    @Test
    public void timestampsInSecondsOrMillisecondsGiveTheSameMinute() {
        String seconds = TimeUtils.formatTimestamp(1700000000L);
        // The same instant in seconds and in milliseconds must format alike. Only the shape is
        // checked, so the result does not depend on the machine's time zone.
        assertEquals(seconds, TimeUtils.formatTimestamp(1700000000000L));
        assertTrue(seconds.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
    }

    @Test
    public void countDownLeavesOutEmptyParts() {
        // Parts equal to "0", null or "" are left out. The second to fifth arguments carry 月, 天, 时
        // and 分.
        assertEquals("1月2天3时", TimeUtils.formatDuration("0", "1", "2", "3", "0"));
        assertEquals("45分", TimeUtils.formatDuration(null, "", "0", "0", "45"));
    }
}
