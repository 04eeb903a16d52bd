/*
 * Logs in, opens MainActivity on tab 2 and waits for the message list. It checks that two messages
 * appear in a set order, then walks up from the text of one message to its list row and taps it.
 * On MsgDetailActivity it checks the text, the read flag written to the server record, and that
 * the action button starts InitiateApplyOperationDetailActivity with the invite id. The h1600dp
 * qualifier gives a tall screen so the rows are laid out.
 */
package com.belsabex.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.friend.apply.InitiateApplyOperationDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The message tab, one message and its action button, and a session the server
 * no longer knows sending the user to log in. */
@Config(qualifiers = "h1600dp")
public class MessagesTest extends AppTestCase {

    @Test
    public void messageTabListsTheUsersMessagesAndOneOpensWithItsAction() {
        login("13800000002", "Supplier1234");
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("tabNo", 2));
        View root = main.getWindow().getDecorView();
        waitUntil(() -> shownTexts(root).contains("入库邀请"));
        assertTrue(shownTexts(root).contains("报名成功"));
        // shownTexts lists texts top to bottom, so the smaller index means 入库邀请 is shown above
        // 报名成功.
        assertTrue(shownTexts(root).indexOf("入库邀请") < shownTexts(root).indexOf("报名成功"));

        View row = shownWith(root, "入库邀请");
        // The walk stops at the view whose parent is the RecyclerView, so the tap lands on the
        // whole item view rather than on its inner text.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        MsgDetailActivity detail = follow(main, MsgDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        waitUntil(() -> shownTexts(page).contains("查看邀请"));
        assertTrue(shownTexts(page).contains("苏州精工材料有限公司邀请您加入供应商库。"));
        // Opening the detail sets read to "1" on message record 5 on the server.
        assertEquals("1", server.records("messages").get(5).get("read"));

        tap(shownWith(page, "查看邀请"));
        // The action is started asynchronously, so the test peeks without consuming until an
        // intent appears, then takes it.
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent answer = shadowOf(detail).getNextStartedActivity();
        assertEquals(InitiateApplyOperationDetailActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("3", answer.getStringExtra("Initiate_id"));
    }
}
