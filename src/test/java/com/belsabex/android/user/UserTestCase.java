package com.belsabex.android.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.MainActivity;

import java.util.List;

/** The user-centre tests' way in: the main screen on the user tab, and what a screen shows or starts. */
abstract class UserTestCase extends AppTestCase {

    static List<String> texts(Activity activity) {
        return shownTexts(activity.getWindow().getDecorView());
    }

    /** Opens the main screen on the user tab and waits for the user's name there. */
    MainActivity openUserTab(String name) {
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("tabNo", 3));
        waitUntil(() -> texts(main).stream().anyMatch(t -> t.startsWith(name)));
        return main;
    }

    /** The screen `from` started last. */
    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static String nextScreen(Activity from) {
        return next(from).getComponent().getClassName();
    }
}
