/*
 * Registers a new account through RegisteredInfoNewActivity. fillRegistration fills the form, and
 * a mismatched confirmation is refused with a toast. Once the confirmation is corrected,
 * register(form) returns the enterprise-certification screen reached after the automatic login.
 * The test reads the new user back from the server records and checks that the uid and type handed
 * to that screen match the stored record, and that the hub shows its sections.
 */
package com.belsabex.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belsabex.android.R;

import org.junit.Test;

import java.util.Map;

/** Registering with an SMS code, then the automatic login and the company hub. */
public class RegisterTest extends AccountTestCase {

    @Test
    public void registeringLogsInAndOpensTheCompanyHub() {
        RegisteredInfoNewActivity form = fillRegistration("13900000001", "Test12345", "Test54321");
        tap(form.findViewById(R.id.btn_register));
        // The confirmation "Test54321" differs from "Test12345", so submitting stops at the
        // mismatch toast and the form stays open.
        assertEquals("两次密码不一致", latestToast());
        assertFalse(form.isFinishing());

        input(form, R.id.et_register_repwd, "Test12345");
        EnterpriseCertificationActivity hub = register(form);
        Map<String, Object> user = server.records("users").stream()
                .filter(u -> "13900000001".equals(u.get("user_mobile"))).findFirst().get();
        assertEquals("孙测试", user.get("real_name"));
        assertEquals("2", user.get("register_role_type"));
        // The hub's uid extra must equal the id the server assigned to the record just created,
        // which ties the screen to the new account.
        assertEquals(user.get("id"), hub.getIntent().getStringExtra("uid"));
        assertEquals("2", hub.getIntent().getStringExtra("type"));
        assertTrue(shownTexts(hub.getWindow().getDecorView()).containsAll(
                java.util.List.of("企业认证", "基本信息", "营业执照", "工商信息", "资质文件", "提交")));
    }
}
