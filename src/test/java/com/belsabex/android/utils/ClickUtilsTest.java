package com.belsabex.android.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fast-tap guard in front of sends and submits: a second tap within the interval is
 * dropped, so one press sends one request. Robolectric's clock moves only with SystemClock.sleep.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickUtilsTest {

    @Test
    public void aSecondTapWithinASecondIsDropped() {
        // Well clear of any tap an earlier test left behind.
        SystemClock.sleep(3_600_000);
        assertFalse(ClickUtils.isFastClick());
        assertTrue(ClickUtils.isFastClick());
        SystemClock.sleep(999);
        assertTrue(ClickUtils.isFastClick());
        SystemClock.sleep(1);
        assertFalse(ClickUtils.isFastClick());
    }

    @Test
    public void theDoubleClickGuardUsesHalfASecond() {
        SystemClock.sleep(3_600_000);
        assertFalse(ClickUtils.isFastDoubleClick());
        SystemClock.sleep(499);
        assertTrue(ClickUtils.isFastDoubleClick());
        SystemClock.sleep(1);
        assertFalse(ClickUtils.isFastDoubleClick());
    }
}
