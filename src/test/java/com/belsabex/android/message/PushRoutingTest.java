/*
 * Simulates opening push notifications. openPush, which other test classes also use, packs a
 * message type and an ext JSON string into the extraMap extra. It broadcasts the
 * notification-opened action to the app's own package, runs the main looper so the receiver
 * handles it, and returns the activity the application started, or null. The tests check the
 * landing screen for a tender push with and without a login, that a sign-up push passes on its
 * tender id, that the com.dsw.send broadcast selects the message tab, and that
 * ThirdPushPopupActivity posts a notification.
 */
package com.belsabex.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.belsabex.android.AppTestCase;
import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.bizactivity.ThirdPushPopupActivity;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.jicai.ExclusiveSignUpListActivity;
import com.belsabex.android.login.LoginActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Opening a push notification lands on the screen its extras name (the app is in front, as Robolectric has it). */
public class PushRoutingTest extends AppTestCase {

    @Test
    public void thePushOfTheSeedsSignUpMessageOpensItsTender() {
        login("13800000002", "Supplier1234");
        // The ext is message record 3's field_ext turned back into JSON with Gson, so the push
        // carries exactly what that record holds.
        Intent next = openPush("supplier", new Gson().toJson(server.records("messages").get(3).get("field_ext")));
        assertEquals(ExclusiveDetailActivity.class.getName(), next.getComponent().getClassName());
        ExclusiveDetailActivity detail = launch(ExclusiveDetailActivity.class, next);
        waitUntil(() -> shownTexts(detail.getWindow().getDecorView()).contains("离心泵询比价采购"));
    }

    @Test
    public void aPushThatNeedsAnAccountAsksToSignInFirst() {
        Intent next = openPush("supplier", new Gson().toJson(server.records("messages").get(3).get("field_ext")));
        assertEquals("请您先登录", latestToast());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Null means the login screen was the only activity started, with nothing queued behind
        // it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSignUpPushOpensTheSignUpListOnce() {
        login("13800000002", "Supplier1234");
        // bid_type carries a target followed by a key=value pair after the comma, and tender_id 3
        // must end up as an extra of the started intent.
        Intent next = openPush("supplier", "{\"type\":\"0\",\"bid_type\":\"signUpList,tender_id=3\"}");
        assertEquals(ExclusiveSignUpListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("tender_id"));
        // The sign-up list was started once, not a second time.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theWidgetsSendOpensTheMessageTabAndAVendorNoticeIsPostedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.dsw.send").setPackage(app.getPackageName()));
        // A broadcast is queued on the main looper, so idling it runs the receiver before its
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = launch(MainActivity.class, shadowOf(app).getNextStartedActivity());
        assertTrue(((RadioButton) main.findViewById(R.id.userBtn_message)).isChecked());

        launch(ThirdPushPopupActivity.class, new Intent().putExtra("title", "中标通知").putExtra("summary", "请确认"));
        NotificationManager notices = app.getSystemService(NotificationManager.class);
        // The popup must post a notification with id 1 whose android.title extra
        // (Notification.EXTRA_TITLE) holds the pushed title.
        assertEquals("中标通知", shadowOf(notices).getNotification(1).extras.getString("android.title"));
    }

    /** Taps a notification whose extras carry this message type and ext JSON; answers the screen it started. */
    static Intent openPush(String type, String ext) {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject extras = new JsonObject();
        extras.addProperty("type", type);
        extras.addProperty("ext", ext);
        // setPackage makes the broadcast explicit, so it reaches the app's receiver. ext is nested
        // as a string inside the extraMap JSON, so the receiver has to parse twice to reach its
        // fields.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .putExtra("title", "消息").putExtra("extraMap", extras.toString()));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so a later null check by the
        // caller sees only activities started afterwards.
        return shadowOf(app).getNextStartedActivity();
    }
}
