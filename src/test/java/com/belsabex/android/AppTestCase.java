package com.belsabex.android;

import static org.junit.Assert.assertTrue;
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

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import app.network.ApiClient;
import app.session.CompanyPreferences;
import app.session.SearchConfigStore;
import app.session.UserPrefsStore;
import stubs.device.FrontCamera;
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
        // the app started on the stores forgotten above: it starts again on this test's
        app.onCreate();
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

    /**
     * Puts a face before the phone's front camera for this test: the camera stand-in ({@link FrontCamera}) sees a
     * drawn one.
     */
    protected static void faceBeforeTheCamera() throws IOException {
        BufferedImage picture = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(0xEEEEEE));
        g.fillRect(0, 0, 480, 640);
        g.setColor(new Color(0xE0B090));
        g.fillOval(110, 150, 260, 340);
        g.setColor(Color.DARK_GRAY);
        g.fillOval(170, 270, 40, 20);
        g.fillOval(270, 270, 40, 20);
        g.fillRect(200, 410, 80, 12);
        g.dispose();
        beforeTheCamera(picture);
    }

    /** Puts this picture before the phone's front camera for this test. */
    protected static void beforeTheCamera(BufferedImage picture) throws IOException {
        File file = File.createTempFile("camera", ".png");
        file.deleteOnExit();
        ImageIO.write(picture, "png", file);
        System.setProperty(FrontCamera.PICTURE_PROPERTY, file.getPath());
    }

    /** Takes away what the camera saw. */
    @After
    public void clearCamera() {
        System.clearProperty(FrontCamera.PICTURE_PROPERTY);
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

    /**
     * Taps what a user taps to reach this label under root (a screen's or a dialog's window): the shown view with
     * this text or description, or the clickable control around it, which must be laid out with a size.
     */
    protected void tapText(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View view = found.stream().filter(v -> v.isShown() && (v instanceof TextView
                ? label.equals(((TextView) v).getText().toString()) : label.contentEquals(v.getContentDescription())))
                .findFirst().orElseThrow(() -> new AssertionError("nothing shows " + label));
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tapShown(view);
    }

    /** The view under root that shows this text on the screen, or null. */
    protected static View shownWith(View root, String text) {
        return find(root, v -> v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view under root, root included, that is wanted; null if none. */
    protected static View find(View root, Predicate<View> wanted) {
        if (wanted.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in through the login screen, as a user does, and waits for it to close; returns it. */
    protected LoginActivity login(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        waitUntil(login::isFinishing);
        return login;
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
