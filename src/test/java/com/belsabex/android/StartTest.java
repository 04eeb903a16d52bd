/*
 * Robolectric tests of the app's start. Launching WelcomeActivity shows the privacy prompt.
 * Agreeing to it leads to MainActivity, and each of its four tab buttons shows its own fragment in
 * R.id.frame. Choosing exit closes the screen, and a fresh launch then shows the prompt again.
 */
package com.belsabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.belsabex.android.common.WelcomeActivity;
import com.belsabex.android.homePage.HomePageFragment;
import com.belsabex.android.jicai.ExclusiveFragment;
import com.belsabex.android.message.MessageFragment;
import com.belsabex.android.user.UserFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The app's start: splash, the privacy prompt on first launch, then the main screen with its four tabs. */
public class StartTest extends AppTestCase {

    @Test
    public void acceptingThePrivacyPromptOpensTheHomeTabAndEachTabOpensOnItsButton() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        tap(prompt.findViewById(R.id.agree_btn));
        // Runs main-looper work that is due within two seconds, after which follow expects
        // MainActivity to have been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        // follow fails unless the next activity started is MainActivity, and it launches that
        // activity with the same intent.
        MainActivity main = follow(welcome, MainActivity.class);
        assertShown(main, HomePageFragment.class, R.id.userBtn_home);
        tap(main.findViewById(R.id.btn_jpin));
        assertShown(main, ExclusiveFragment.class, R.id.userBtn_jpin);
        tap(main.findViewById(R.id.btn_message));
        assertShown(main, MessageFragment.class, R.id.userBtn_message);
        tap(main.findViewById(R.id.btn_user));
        assertShown(main, UserFragment.class, R.id.userBtn_user);
    }

    @Test
    public void leavingThePromptClosesTheAppAndAsksAgainNextTime() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.exit_btn));
        assertTrue(welcome.isFinishing());

        // The prompt must appear again on this second launch, so leaving it must not count as
        // agreeing.
        launch(WelcomeActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Counts the fragments in R.id.frame that are added and not hidden. Exactly one must be shown,
     * and it must be of the given class. Hidden tabs are skipped, so tabs opened earlier but
     * hidden don't count. The tab's radio button must also be checked, and the activity must still
     * be open.
     */
    private static void assertShown(MainActivity main, Class<? extends Fragment> tab, int radioId) {
        int shown = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.frame && fragment.isAdded() && !fragment.isHidden()) {
                shown++;
                assertEquals(tab, fragment.getClass());
            }
        }
        assertEquals(1, shown);
        assertTrue(((RadioButton) main.findViewById(radioId)).isChecked());
        assertFalse(main.isFinishing());
    }
}
