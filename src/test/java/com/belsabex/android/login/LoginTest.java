/*
 * Logs in through the login screen against the test server. fillIn launches LoginActivity with the
 * key_tab_no extra and types a phone and password. The tests then tap login and check what is kept
 * afterwards: the user id, company id and name in UserPrefsStore, the access token in HttpConfig,
 * the next screen started, and the phone offered on the next launch. A wrong password must leave
 * the screen open with an error toast. Face login needs both the server-side user record and the
 * local preference turned on before the flow through FaceTrackerActivity can log in.
 */
package com.belsabex.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.user.face.FaceTrackerActivity;
import com.zalbelia.retrofit_http_library.base.HttpConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import app.session.UserPrefsStore;

/** Logging in with phone and password (the agreement asked for once). */
public class LoginTest extends AccountTestCase {

    private LoginActivity fillIn(String phone, String password) {
        // Every test starts from the same launch intent, with key_tab_no set to true, so the three
        // tests differ only in what is typed and tapped.
        LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("key_tab_no", true));
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, password);
        return login;
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() {
        LoginActivity login = fillIn("13800000002", "Supplier1234");
        // Face login has not been switched on in this test, so the face button is expected to be
        // hidden.
        assertEquals(View.GONE, login.findViewById(R.id.btn_face_login).getVisibility());
        tap(login.findViewById(R.id.btn_login));
        // the agreement is asked for first
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_argenment_agree));
        waitUntil(login::isFinishing);
        UserPrefsStore store = UserPrefsStore.getInstance(login);
        assertEquals("2", store.getUid());
        assertEquals("2", store.getCompanyId());
        assertEquals("李供应", store.getUserName());
        // Only a non-empty token is required, because its value comes from the server.
        assertTrue(HttpConfig.getInstance(login).getAccessToken().length() > 0);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // the next login screen offers the phone just used
        assertEquals("13800000002", ((TextView) launch(LoginActivity.class).findViewById(R.id.et_login_phone)).getText().toString());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = fillIn("13800000002", "Wrong12345");
        ((CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        waitUntil(() -> "账号或密码错误!".equals(latestToast()));
        // A refused login keeps the user on this screen instead of finishing it.
        assertFalse(login.isFinishing());
    }

    /** Face login, once turned on: the face the tracker captures is uploaded and logs the user in. */
    @Test
    public void faceLoginWhereTurnedOn() throws IOException {
        faceBeforeTheCamera();
        // The server's user record gets face set to "1" and the local face-login flag is set, and
        // the password is left empty, so only the face path can log this user in.
        server.records("users").stream().filter(u -> "13800000002".equals(u.get("user_mobile"))).findFirst().get().put("face", "1");
        UserPrefsStore.getInstance(RuntimeEnvironment.getApplication()).setFaceLogin(true);
        LoginActivity login = fillIn("13800000002", "");
        tap(login.findViewById(R.id.btn_face_login));
        FaceTrackerActivity tracker = openStep(login, FaceTrackerActivity.class);
        // returnTo hands the tracker's result back to the login screen, which then has to complete
        // the login on its own and finish.
        returnTo(login, tracker);
        waitUntil(login::isFinishing);
        assertEquals("2", UserPrefsStore.getInstance(login).getUid());
        assertTrue(HttpConfig.getInstance(login).getAccessToken().length() > 0);
    }
}
