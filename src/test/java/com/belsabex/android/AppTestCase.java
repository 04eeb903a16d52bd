package com.belsabex.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belsabex.android.base.NetworkService;
import com.belsabex.android.login.LoginActivity;
import com.belsabex.android.utils.ClickUtils;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.OkHttpFactory;
import com.zalbelia.retrofit_http_library.base.retrofit_client.ApplyRetrofitClient;
import com.zalbelia.retrofit_http_library.base.retrofit_client.JavaRetrofitClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network.ApiClient;
import app.session.CompanyPreferences;
import app.session.SearchConfigStore;
import app.session.UserPrefsStore;
import stubs.server.StandInServer;

/**
 * Base of the app's Robolectric tests: the stand-in server runs in process and the app's server setting points at
 * it, its data is reloaded for each test, and helpers drive the screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
        System.setProperty("belsabex.server", server.url());
        server.reset();
        // Robolectric hands a bound service's connection a null binder unless it is given the real one.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NetworkService.class),
                Robolectric.setupService(NetworkService.class).onBind(new Intent()));
        // past the fast-click guard of the last tap
        SystemClock.sleep(2000);
        forgetLastTap();
    }

    /**
     * Robolectric starts each test at the same clock time with fresh preferences, but keeps the app's static
     * state: forget the last tap (the fast-click guard would take a tap made at the same moment of the previous
     * test for a double tap) and the stores and HTTP clients opened on the previous test's preferences and cookies.
     */
    private static void forgetLastTap() {
        try {
            for (String name : new String[]{"lastClickTime", "lastDoubleClickTime"}) {
                Field field = ClickUtils.class.getDeclaredField(name);
                field.setAccessible(true);
                field.setLong(null, Long.MIN_VALUE / 2);
            }
            Object[] singletons = {UserPrefsStore.class, "instance", SearchConfigStore.class, "instance",
                    CompanyPreferences.class, "instance", HttpConfig.class, "mInstance", ApiClient.class, "api",
                    JavaRetrofitClient.class, "retrofit", ApplyRetrofitClient.class, "retrofit", OkHttpFactory.class,
                    "okHttpClient"};
            for (int i = 0; i < singletons.length; i += 2) {
                Field field = ((Class<?>) singletons[i]).getDeclaredField((String) singletons[i + 1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (answers come back from other threads); fails after 10 s. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            pause(20);
        }
    }

    /** Lets pending answers arrive and the main looper run, for about half a second. */
    protected void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Creates, starts and resumes the screen with this intent, as the system does. */
    protected <T extends Activity> T launch(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    protected <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent());
    }

    /** Opens the screen that `from` started last (checking it is of the given class). */
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + next);
        }
        return launch(screen, next);
    }

    /** Taps a view once the fast-click guard has passed. */
    protected void tap(View view) {
        SystemClock.sleep(1500);
        view.performClick();
        settle();
    }

    /** Taps a view as a user can: it must be on the screen, with a size; fails otherwise. */
    protected void tapShown(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " is not shown: " + view.getWidth() + "x" + view.getHeight());
        }
        tap(view);
    }

    /** Taps what shows this text on the screen: the text itself or the control around it that takes the tap. */
    protected void tapText(View root, String text) {
        View shown = shownWith(root, text);
        if (shown == null) {
            throw new AssertionError("nothing shows " + text);
        }
        while (!shown.hasOnClickListeners() && shown.getParent() instanceof View) {
            shown = (View) shown.getParent();
        }
        tapShown(shown);
    }

    /** The view under root that shows this text on the screen, or null. */
    protected static View shownWith(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownWith(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in through the login screen, as a user does, and waits for it to close. */
    protected void login(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
    }

    /** The text of the last toast shown, plain or with the app's custom layout; null if none. */
    protected String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        TextView custom = view == null ? null : view.findViewById(R.id.toast_text);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Every text the view tree shows, in order: what a user reads on the screen. */
    protected static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
