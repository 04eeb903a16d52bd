/*
 * Drives VerifyCodeTimer and CircleProgressbar under Robolectric by advancing the main looper's
 * clock, so the countdowns run in simulated time without real waiting. The timer must show a
 * disabled, grey countdown text and then give back its label and blue colour, either after the
 * minute or at once when cancelled and finished by hand. The ring must run from full to 0 within
 * the time it is given.
 */
package com.belsabex.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Button;

import com.belsabex.android.common.CircleProgressbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The 60-second wait on the "get code" button after a verification code is sent, and the round
 * countdown ring.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeTimerTest {

    /**
     * JUnit makes a new test instance for each method, so each test gets a fresh button and timer.
     */
    private final Button button = new Button(RuntimeEnvironment.getApplication());
    private final VerifyCodeTimer timer = new VerifyCodeTimer(button, "获取验证码", Color.BLUE, Color.GRAY);

    @Test
    public void theButtonCountsDownDisabledAndComesBackAfterAMinute() {
        timer.start();
        // Runs the work queued on the main looper, so the first tick is shown before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals(Color.GRAY, button.getCurrentTextColor());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", button.getText().toString());

        // Sixty more seconds take the count past zero, so onFinish has restored the label, the
        // enabled state and the blue colour.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(Color.BLUE, button.getCurrentTextColor());
    }

    @Test
    public void aFailedSendGivesTheButtonBackAtOnce() {
        timer.start();
        shadowOf(Looper.getMainLooper()).idle();
        // cancel stops further ticks, and onFinish then restores the button at once. The five idle
        // seconds check that no leftover tick brings the countdown text back.
        timer.cancel();
        timer.onFinish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    /** The round countdown ring: given its time and listener, it counts down to 0. */
    @Test
    public void theCountdownRingRunsDownInItsTime() {
        // The ring is placed in a set-up activity's content, so it is attached to a window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleProgressbar ring = new CircleProgressbar(activity);
        activity.setContentView(ring);
        List<Integer> reported = new ArrayList<>();
        // A 1000 ms run: after 500 ms the progress lies strictly between 0 and 100, and after 1100
        // ms it has reached 0, with the listener called 100 times along the way.
        ring.setTimeMillis(1000);
        ring.setCountdownProgressListener(1, (countdown, progress) -> reported.add(progress));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ring.getProgress() > 0 && ring.getProgress() < 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0, ring.getProgress());
        assertEquals(100, reported.size());
    }
}
