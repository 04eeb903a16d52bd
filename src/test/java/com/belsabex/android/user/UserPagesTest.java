package com.belsabex.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.homePage.MainSearchActivity;
import com.belsabex.android.user.activity.CompanyInfoActivity;
import com.belsabex.android.user.activity.CompetitiveNegotiationActivity;
import com.belsabex.android.user.activity.InvitationTenderBuyActivity;
import com.belsabex.android.user.activity.PrivacyPermissionActivity;
import com.belsabex.android.user.activity.PublicBiddingActivity;
import com.belsabex.android.user.activity.PublicBiddingSearchActivity;
import com.belsabex.android.user.activity.PublicBuyBiddingActivity;
import com.belsabex.android.user.activity.QueryComparPriceActivity;
import com.belsabex.android.user.activity.ReviewAuditMaterialActivity;
import com.belsabex.android.user.activity.UserFeedBackActivity;
import com.belsabex.android.user.activity.UserMineActivity;
import com.belsabex.android.user.activity.UserSettingActivity;
import com.belsabex.android.user.activity.UserTobtnClinchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;


/** Permissions, profile and company documents and a procurement list's search, from the user tab. */
public class UserPagesTest extends UserTestCase {

    /**
     * Each permission row is labelled with its state; the camera row is not granted, its first tap explains why,
     * then leads to the app's system settings.
     */
    @Test
    public void permissionRowExplainsThenOpensTheSystemSettings() {
        login("13800000001", "Buyer1234");
        MainActivity main = openUserTab("张采购");
        tap(main.findViewById(R.id.ban_warning));
        UserSettingActivity settings = follow(main, UserSettingActivity.class);
        ShadowEnvironment.addExternalDir("sdcard"); // a device has shared storage; the all-files row asks about it
        tapText(settings.getWindow().getDecorView(), "权限设置");
        PrivacyPermissionActivity permissions = follow(settings, PrivacyPermissionActivity.class);
        // each row (binding.linearLayout3, 5, 4, 2: camera, album, notification, all files) says what it allows and
        // ends in its state; the camera row's is textView5
        for (int row : new int[]{2131296533, 2131297586, 2131297558, 2131296373}) {
            List<String> shown = shownTexts(permissions.findViewById(row));
            assertTrue(shown.toString(), shown.size() > 1 && List.of("已允许", "去设置").contains(shown.get(shown.size() - 1)));
        }
        assertEquals("去设置", ((TextView) permissions.findViewById(2131297736)).getText().toString());
        tapText(permissions.getWindow().getDecorView(), "允许本应用使用相机功能");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("当您在产品中使用相机拍照功能时,我们需要获取您设备的相机权限",
                ((TextView) tip.findViewById(R.id.content)).getText().toString());
        tap(tip.findViewById(R.id.confirm2));
        Intent system = next(permissions);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + permissions.getPackageName(), system.getDataString());
    }

    /**
     * My profile shows the user, labelled, and its entries: the FAQ page, the account cancellation and the
     * company page, which shows the company, labelled; a document opens in the viewer.
     */
    @Test
    public void profileLeadsToTheCompanyAndItsDocuments() {
        login("13800000001", "Buyer1234");
        MainActivity main = openUserTab("张采购");
        tapText(main.getWindow().getDecorView(), "个人信息");
        UserMineActivity mine = follow(main, UserMineActivity.class);
        assertTrue(texts(mine).containsAll(List.of("我的", "张采购", "姓名: ", "手机号: ", "13800000001", "邮箱: ", "buyer@example.com")));
        View profile = mine.getWindow().getDecorView();
        tapText(profile, "常见问题");
        assertEquals("常见问题", next(mine).getStringExtra("title"));
        tapText(profile, "注销账号");
        Intent cancel = next(mine);
        assertEquals(UserFeedBackActivity.class.getName(), cancel.getComponent().getClassName());
        assertFalse(cancel.getBooleanExtra("between", true));
        tapText(profile, "企业信息");
        CompanyInfoActivity company = follow(mine, CompanyInfoActivity.class);
        assertTrue(texts(company).containsAll(List.of("华东建设集团有限公司", "注册资金", "5000万元", "统一社会信用代码",
                "91310000MA1K000001")));
        tapText(company.getWindow().getDecorView(), "营业执照");
        Intent licence = next(company);
        assertEquals("查看营业执照", licence.getStringExtra("title"));
        ReviewAuditMaterialActivity viewer = launch(ReviewAuditMaterialActivity.class, licence);
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.header_text)).getText().toString());
    }

    /** A buyer searches its own procurement list by keyword and sees only the matching packages. */
    @Test
    public void procurementListSearchShowsTheMatches() {
        login("13800000001", "Buyer1234");
        MainActivity main = openUserTab("张采购");
        tap(main.findViewById(R.id.tv_mine_tab1_third));
        PublicBiddingActivity list = follow(main, PublicBiddingActivity.class);
        tapShown(list.findViewById(2131297103)); // binding.imageView2: the search button
        MainSearchActivity search = follow(list, MainSearchActivity.class);
        TextView box = search.findViewById(R.id.edit_search);
        box.setText("钢材");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        PublicBiddingSearchActivity found = follow(search, PublicBiddingSearchActivity.class);
        waitUntil(() -> texts(found).stream().anyMatch(t -> t.startsWith("办公楼钢材及水泥采购")));
        assertFalse(texts(found).stream().anyMatch(t -> t.startsWith("离心泵询比价采购")));
    }

    /** A new search that matches nothing leaves none of the earlier matches on the list. */
    @Test
    public void procurementSearchWithNoMatchesEmptiesTheList() {
        login("13800000001", "Buyer1234");
        PublicBiddingSearchActivity found = launch(PublicBiddingSearchActivity.class,
                new Intent().putExtra("search.str", "钢材").putExtra("isType", "1"));
        waitUntil(() -> texts(found).stream().anyMatch(t -> t.startsWith("办公楼钢材及水泥采购")));
        TextView box = found.findViewById(2131296997); // binding.editText
        box.setText("无此项目");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> found.findViewById(2131297166).getVisibility() == View.VISIBLE); // binding.linearLayout1: empty
        settle();
        assertFalse(texts(found).stream().anyMatch(t -> t.startsWith("办公楼钢材及水泥采购")));
    }

    @Test
    public void leavingAnInquiryListBeforeItsFailureArrivesDoesNotCrash() {
        login("13800000001", "Buyer1234");
        leaveBeforeTheListIsRefused(QueryComparPriceActivity.class);
    }

    @Test
    public void leavingTheProcurementListBeforeItsFailureArrivesDoesNotCrash() {
        login("13800000001", "Buyer1234");
        leaveBeforeTheListIsRefused(PublicBiddingActivity.class);
    }

    @Test
    public void leavingTheInvitedTendersBeforeTheirFailureArrivesDoesNotCrash() {
        login("13800000001", "Buyer1234");
        leaveBeforeTheListIsRefused(InvitationTenderBuyActivity.class);
    }

    @Test
    public void leavingTheNegotiationsBeforeTheirFailureArrivesDoesNotCrash() {
        login("13800000001", "Buyer1234");
        leaveBeforeTheListIsRefused(CompetitiveNegotiationActivity.class);
    }

    @Test
    public void leavingTheSupplierTendersBeforeTheirFailureArrivesDoesNotCrash() {
        login("13800000002", "Supplier1234");
        leaveBeforeTheListIsRefused(PublicBuyBiddingActivity.class);
    }

    @Test
    public void leavingTheWonBidsBeforeTheirFailureArrivesDoesNotCrash() {
        login("13800000002", "Supplier1234");
        leaveBeforeTheListIsRefused(UserTobtnClinchActivity.class);
    }

    /** Ends the session, opens the screen and leaves it before the refusal of its first load arrives. */
    private void leaveBeforeTheListIsRefused(Class<? extends Activity> list) {
        server.reset(); // the session ends, so the load is refused
        synchronized (server) { // the refusal arrives only after the user has left
            Robolectric.buildActivity(list).setup().pause().stop().destroy();
        }
        settle();
    }
}
