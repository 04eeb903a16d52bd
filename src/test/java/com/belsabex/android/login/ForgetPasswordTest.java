/*
 * Drives the forgotten-password flow end to end. openResetWithCode goes from the login screen to
 * the reset page, asks for an SMS code, and types the code the test server recorded for that
 * phone. Each test then enters a new password twice and taps reset. The first test checks that a
 * password breaking the length rule is refused with a toast while the page stays open, and that a
 * valid one closes the page and works for a later login. The second test checks what happens to a
 * trailing space.
 */
package com.belsabex.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belsabex.android.R;

import org.junit.Test;

/** Resetting a forgotten password with an SMS code. */
public class ForgetPasswordTest extends AccountTestCase {

    @Test
    public void resetPasswordWithSmsCode() {
        ForgetPasswordActivity reset = openResetWithCode();
        type(reset, R.id.forget_password_new, "short1");
        type(reset, R.id.forget_password_confirm, "short1");
        tap(reset.findViewById(R.id.forget_password_reset));
        // "short1" has only 6 characters, below the 8-20 range the toast asks for, so the request
        // is refused before anything is sent.
        assertEquals("请输入8-20位数字及字母的组合", latestToast());
        assertFalse(reset.isFinishing());

        type(reset, R.id.forget_password_new, "Newpass123");
        type(reset, R.id.forget_password_confirm, "Newpass123");
        tap(reset.findViewById(R.id.forget_password_reset));
        // A successful reset closes the page, so the test waits for it to finish before reading
        // the success toast.
        waitUntil(reset::isFinishing);
        assertEquals("修改成功", latestToast());
        login("13800000003", "Newpass123");
    }

    @Test
    public void aPasswordTypedWithATrailingSpaceIsResetAsChecked() {
        ForgetPasswordActivity reset = openResetWithCode();
        type(reset, R.id.forget_password_new, "Newpass123 ");
        type(reset, R.id.forget_password_confirm, "Newpass123 ");
        tap(reset.findViewById(R.id.forget_password_reset));
        waitUntil(reset::isFinishing);
        assertEquals("修改成功", latestToast());
        // The login uses the password without the space, so the test expects the trailing space
        // typed into both fields to have been dropped before the new password was stored.
        login("13800000003", "Newpass123");
    }

    /** From the login screen to the reset page, with the SMS code sent to 13800000003 typed in. */
    private ForgetPasswordActivity openResetWithCode() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.tv_login_forget_password));
        ForgetPasswordActivity reset = follow(login, ForgetPasswordActivity.class);
        type(reset, R.id.forget_password_phone, "13800000003");
        tap(reset.findViewById(R.id.forget_password_send_code));
        // Waiting for the send toast makes sure the send request has completed before lastSmsCode
        // reads the server's record for that phone.
        waitUntil(() -> "发送成功".equals(latestToast()));
        type(reset, R.id.forget_password_code, server.lastSmsCode("13800000003"));
        return reset;
    }
}
