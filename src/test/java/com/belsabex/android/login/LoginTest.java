package com.belsabex.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.zalbelia.retrofit_http_library.base.HttpConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.session.UserPrefsStore;

/** Logging in with phone and password (the agreement asked for once). */
public class LoginTest extends AccountTestCase {

    private LoginActivity fillIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, new Intent().putExtra("key_tab_no", true));
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_password, password);
        return login;
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() {
        LoginActivity login = fillIn("13800000002", "Supplier1234");
        tap(login.findViewById(R.id.btn_login));
        // the agreement is asked for first
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_argenment_agree));
        waitUntil(login::isFinishing);
        UserPrefsStore store = UserPrefsStore.getInstance(login);
        assertEquals("2", store.getUid());
        assertEquals("2", store.getCompanyId());
        assertTrue(HttpConfig.newInstance(login).getAccessToken().length() > 0);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = fillIn("13800000002", "Wrong12345");
        ((CheckBox) login.findViewById(R.id.cb_login_agreement)).setChecked(true);
        tap(login.findViewById(R.id.btn_login));
        waitUntil(() -> "账号或密码错误!".equals(latestToast()));
        assertFalse(login.isFinishing());
    }
}
