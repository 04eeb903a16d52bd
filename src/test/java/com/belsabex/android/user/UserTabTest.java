/*
 * Checks the user tab of the main screen for a buyer and then a supplier: which header texts and
 * tiles each role sees, where each tile leads, and the supplier's quote validity date. One more
 * test closes the tab before its first answer arrives, and passes if that late answer causes no
 * crash.
 */
package com.belsabex.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.friend.apply_record.ApplyRecordActivity;
import com.belsabex.android.friend.business_friends.BusinessFriendsActivity;
import com.belsabex.android.user.activity.InvitationTenderActivity;
import com.belsabex.android.user.activity.PublicBiddingActivity;
import com.belsabex.android.user.activity.UserSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The user tab: the header and the tiles of each role, each opening its screen. */
public class UserTabTest extends UserTestCase {

    @Test
    public void leavingTheUserTabBeforeItsInfoArrivesDoesNotCrash() {
        login("13800000001", "Buyer1234");
        synchronized (server) { // the server answers once the screen has closed
            // Tab 3 is the user tab, as openUserTab uses it; the screen runs through its whole
            // life inside the lock.
            Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tabNo", 3)).setup().pause().stop().destroy();
        }
        // Settling after the lock is released lets the late answer reach the destroyed screen.
        settle();
    }

    @Test
    public void eachRoleSeesItsOwnTilesAndTheyOpenTheirScreens() {
        login("13800000001", "Buyer1234");
        MainActivity buyer = openUserTab("张采购");
        List<String> shown = texts(buyer);
        assertTrue(shown.containsAll(List.of("华东建设集团有限公司", "张采购 / 13800000001", "采购商", "询价管理", "供应商资源库", "设置")));
        // 我的友商 is a supplier tile and must be absent for the buyer.
        assertFalse(shown.contains("我的友商"));
        tap(buyer.findViewById(R.id.ban_warning));
        assertEquals(UserSettingActivity.class.getName(), nextScreen(buyer));
        tap(buyer.findViewById(R.id.tv_mine_tab1_third));
        assertEquals(PublicBiddingActivity.class.getName(), nextScreen(buyer));

        // Logging in as the supplier replaces the buyer's session before the tab is opened again.
        login("13800000002", "Supplier1234");
        MainActivity supplier = openUserTab("李供应");
        shown = texts(supplier);
        assertTrue(shown.containsAll(List.of("申城机电设备有限公司", "供应商", "报价管理", "友商管理", "我的友商")));
        assertFalse(shown.contains("询价管理"));
        // paid quotes run 30 more days (the company's quote_days): the tab shows the day they end
        String validity = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + 30 * 86_400_000L));
        assertEquals(validity, ((TextView) supplier.findViewById(R.id.txt7)).getText().toString());
        tap(supplier.findViewById(R.id.bg));
        assertEquals(BusinessFriendsActivity.class.getName(), nextScreen(supplier));
        tap(supplier.findViewById(R.id.tv_mine_tab1_first));
        assertEquals(InvitationTenderActivity.class.getName(), nextScreen(supplier));
        tapText(supplier.getWindow().getDecorView(), "申请记录");
        assertEquals(ApplyRecordActivity.class.getName(), nextScreen(supplier));
    }
}
