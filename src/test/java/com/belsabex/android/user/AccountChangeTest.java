/*
 * Takes each account row of the user settings (password, phone, e-mail and feedback) through one
 * refused input and then a valid one, against the test server. openRow logs the buyer in, reaches
 * UserSettingActivity from the user tab and opens the row's screen. Each test then types into
 * fields, taps the send and submit views, and checks the toast and the server's stored records.
 * Codes are read back from the server by phone number or e-mail address, so a code must be
 * requested before it is typed.
 */
package com.belsabex.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.login.LoginActivity;
import com.belsabex.android.user.activity.ChangeEmailActivity;
import com.belsabex.android.user.activity.ChangePasswordActivity;
import com.belsabex.android.user.activity.ChangePhoneNumActivity;
import com.belsabex.android.user.activity.UserFeedBackActivity;
import com.belsabex.android.user.activity.UserSettingActivity;

import org.junit.Test;

/** The account rows of the settings (password, phone, e-mail, feedback), each with a mistake it checks. */
public class AccountChangeTest extends UserTestCase {

    /** Logs the buyer in and opens the settings row's screen from the user tab. */
    private <T extends Activity> T openRow(int row, Class<T> screen) {
        login("13800000001", "Buyer1234");
        MainActivity main = openUserTab("张采购");
        // On the user tab, ban_warning is the view that opens the settings screen.
        tap(main.findViewById(R.id.ban_warning));
        UserSettingActivity settings = follow(main, UserSettingActivity.class);
        tap(settings.findViewById(row));
        return follow(settings, screen);
    }

    /**
     * The field's text is replaced outright, so an empty string clears it.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void changePasswordComparesTheRepeatAndLogsInAnew() {
        ChangePasswordActivity screen = openRow(R.id.row_fourth, ChangePasswordActivity.class);
        assertTrue(texts(screen).contains("修改密码"));
        tap(screen.findViewById(R.id.submit_button));
        waitUntil(() -> "发送成功".equals(latestToast()));
        // As the values show, new_password_input takes the current password,
        // confirm_password_input the new one, code_input its repeat and confirm_input the SMS
        // code. The repeat differs by one digit to trigger the mismatch.
        type(screen, R.id.new_password_input, "Buyer1234");
        type(screen, R.id.confirm_password_input, "Newpass123");
        type(screen, R.id.code_input, "Newpass124");
        type(screen, R.id.confirm_input, server.lastSmsCode("13800000001"));
        tap(screen.findViewById(R.id.action_button));
        assertEquals("两次密码不一致", latestToast());

        // Only the repeat is corrected; the same SMS code is reused and must still be accepted.
        type(screen, R.id.code_input, "Newpass123");
        tap(screen.findViewById(R.id.action_button));
        waitUntil(() -> "修改密码成功".equals(latestToast()));
        // After the change the screen starts LoginActivity, and logging in with the new password
        // shows it was stored.
        assertEquals(LoginActivity.class.getName(), nextScreen(screen));
        login("13800000001", "Newpass123");
    }

    @Test
    public void changePhoneRefusesABadNumberAndLogsInWithTheNewOne() {
        ChangePhoneNumActivity screen = openRow(R.id.row_fifth, ChangePhoneNumActivity.class);
        assertTrue(texts(screen).contains("更换手机号"));
        // A seven-digit number is refused before any code is sent.
        type(screen, R.id.phone_input, "1390000");
        tap(screen.findViewById(R.id.submit_button));
        assertEquals("请输入正确的手机号码", latestToast());

        type(screen, R.id.phone_input, "13900000009");
        tap(screen.findViewById(R.id.submit_button));
        waitUntil(() -> "发送成功".equals(latestToast()));
        // Here code_input carries the account password, and confirm_input carries the code sent to
        // the new number.
        type(screen, R.id.code_input, "Buyer1234");
        type(screen, R.id.confirm_input, server.lastSmsCode("13900000009"));
        tap(screen.findViewById(R.id.action_button));
        waitUntil(screen::isFinishing);
        assertEquals("修改手机号成功", latestToast());
        // Logging in with the new number and the unchanged password shows the number was stored.
        login("13900000009", "Buyer1234");
    }

    @Test
    public void changeEmailRefusesABadAddressAndStoresTheNewOne() {
        ChangeEmailActivity screen = openRow(R.id.row_third, ChangeEmailActivity.class);
        assertTrue(texts(screen).contains("更换邮箱"));
        // An address without an @ is refused before any code is sent.
        type(screen, R.id.email_input, "zhang.example.com");
        tap(screen.findViewById(R.id.submit_button));
        assertEquals("邮箱格式有误", latestToast());

        type(screen, R.id.email_input, "zhang@example.com");
        tap(screen.findViewById(R.id.submit_button));
        waitUntil(() -> "发送成功".equals(latestToast()));
        type(screen, R.id.code_input, "Buyer1234");
        type(screen, R.id.confirm_input, server.lastEmailCode("zhang@example.com"));
        tap(screen.findViewById(R.id.action_button));
        waitUntil(screen::isFinishing);
        assertEquals("修改邮箱成功", latestToast());
        assertTrue(server.records("users").stream().anyMatch(u -> "zhang@example.com".equals(u.get("user_email"))));
    }

    @Test
    public void feedbackNeedsAContactAndIsStored() {
        // The feedback screen opens from the value_text row.
        UserFeedBackActivity screen = openRow(R.id.value_text, UserFeedBackActivity.class);
        type(screen, R.id.feedback_input, "希望增加导出功能");
        type(screen, R.id.contact_input, "");
        // contact_text acts as the submit view. With an empty contact the submit is refused and
        // the screen stays open.
        tap(screen.findViewById(R.id.contact_text));
        assertEquals("请先输入联系方式", latestToast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.contact_input, "13800000001");
        tap(screen.findViewById(R.id.contact_text));
        waitUntil(screen::isFinishing);
        // The stored feedback carries a fixed prefix, 意见反馈:, ahead of the typed text.
        assertTrue(server.records("feedback").stream().anyMatch(f -> "意见反馈:希望增加导出功能".equals(f.get("feedback"))));
    }
}
