package com.belsabex.android.user;

import static com.belsabex.android.homePage.ResultsAndSuppliersTest.row;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.user.activity.InvitationTenderActivity;
import com.belsabex.android.user.activity.QueryComparBuyPriceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** A supplier's invitation list: accepting an invitation signs the company up for the package. */
public class InvitationTest extends UserTestCase {

    @Test
    public void acceptingAnInvitationSignsUp() {
        login("13800000002", "Supplier1234");
        MainActivity main = openUserTab("李供应");
        tap(main.findViewById(R.id.tv_mine_tab1_first));
        InvitationTenderActivity list = follow(main, InvitationTenderActivity.class);
        waitUntil(() -> texts(list).stream().anyMatch(t -> t.startsWith("机电设备更新邀请招标")));

        tap(row(list.findViewById(R.id.recyclerView), "机电设备更新邀请招标").findViewById(R.id.layout_tender_follow));
        waitUntil(() -> "报名成功".equals(latestToast()));
        assertEquals("12", server.records("applies").stream().filter(a -> "5".equals(a.get("id")))
                .findFirst().orElseThrow().get("apply_status"));
    }

    @Test
    public void leavingAnInquiryBeforeItsSignUpIsAnsweredDoesNotCrash() {
        server.records("tenders").get(1).put("collect_type", "3"); // the invitation is to a price inquiry
        login("13800000002", "Supplier1234");
        leaveWhileTheSignUpIsSent(Robolectric.buildActivity(QueryComparBuyPriceActivity.class,
                new Intent().putExtra("is_type", true)).setup(), R.id.rv_list);
    }

    @Test
    public void leavingAnInvitationBeforeItsSignUpIsAnsweredDoesNotCrash() {
        login("13800000002", "Supplier1234");
        leaveWhileTheSignUpIsSent(Robolectric.buildActivity(InvitationTenderActivity.class).setup(), R.id.recyclerView);
    }

    /** Signs up for the invitation in the screen's list, then closes the waiting dialog and leaves before the answer. */
    private void leaveWhileTheSignUpIsSent(ActivityController<?> screen, int list) {
        waitUntil(() -> texts(screen.get()).stream().anyMatch(t -> t.startsWith("机电设备更新邀请招标")));
        View signUp = row(screen.get().findViewById(list), "机电设备更新邀请招标").findViewById(R.id.layout_tender_follow);
        SystemClock.sleep(1500); // past the fast-click guard
        // the server answers only after the user has closed the waiting dialog and left
        synchronized (server) {
            signUp.performClick();
            ShadowDialog.getLatestDialog().cancel();
            screen.pause().stop().destroy();
        }
        settle();
        assertEquals("12", server.records("applies").stream().filter(a -> "5".equals(a.get("id")))
                .findFirst().orElseThrow().get("apply_status"));
    }
}
