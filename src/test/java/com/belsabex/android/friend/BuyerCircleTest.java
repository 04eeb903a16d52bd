/*
 * Drives the purchaser's side of the supplier circle and checks each action both on screen and in
 * the fake server's "circle" records. The tests cover the supplier list with its category filter
 * and delete, the edit screen for status and remarks, inviting a supplier from a category popup,
 * an unmatched search, and the admission requests, including approval, refusal details, limit
 * lifting, paging and deletion. openRequest is shared by the two request-detail tests: it logs in,
 * opens the approval list, taps a row by its text and follows to the detail screen. circle() reads
 * one record by id, and deletions are asserted through its null result.
 */
package com.belsabex.android.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.friend.Invitation_supplier.InvitationSupplierActivity;
import com.belsabex.android.friend.supplier.FriendManagementActivity;
import com.belsabex.android.friend.supplier.FriendManagementEditActivity;
import com.belsabex.android.friend.supplier_approval.SupplierApprovalActivity;
import com.belsabex.android.friend.supplier_approval.SupplierApprovalFragment;
import com.belsabex.android.friend.supplier_approval.SupplierApprovalRecordActivity;
import com.belsabex.android.friend.supplier_approval.SupplierApprovalRequirementsActivity;
import com.belsabex.android.friend.supplier_approval_progress.SupplierApprovalDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

/**
 * The buyer's side of the circle: its suppliers by category and as one list, one supplier's
 * evaluation, inviting a supplier and reviewing admission requests.
 */
public class BuyerCircleTest extends FriendTestCase {

    /**
     * Returns null when no record has that id, which is how the delete and lift tests prove the
     * server dropped a record.
     */
    private Map<String, Object> circle(String id) {
        return server.records("circle").stream().filter(c -> id.equals(c.get("id"))).findFirst().orElse(null);
    }

    @Test
    public void buyerFiltersListsAndDeletesItsSuppliers() {
        login("13800000004", "Both12345");
        FriendManagementActivity suppliers = launch(FriendManagementActivity.class);
        waitUntil(() -> texts(suppliers).contains("江南办公用品有限公司"));
        // The ll view opens the category picker popup; choose(1) slides its wheel and confirms.
        tap(suppliers.findViewById(R.id.ll));
        choose(1);
        // The screen has switched to the grouped view once a category header and the supplier show
        // together.
        waitUntil(() -> texts(suppliers).contains("钢材供应商") && texts(suppliers).contains("江南办公用品有限公司"));

        // Flipping to the second radio view and back checks that the supplier stays listed in both
        // layouts before it is deleted.
        tap(suppliers.findViewById(R.id.second_radio));
        assertTrue(texts(suppliers).contains("江南办公用品有限公司"));
        tap(suppliers.findViewById(R.id.first_radio));

        // tv_left on the row opens a confirmation popup, and its btn_archive button sends the
        // delete.
        tap(row(suppliers, "江南办公用品有限公司").findViewById(R.id.tv_left));
        tap(popup().findViewById(R.id.btn_archive));
        waitUntil(() -> "删除成功".equals(latestToast()));
        // Record 6 is the supplier's circle record, so a null lookup proves the server removed it.
        assertEquals(null, circle("6"));
        tapShown(suppliers.findViewById(R.id.first_image));
        assertTrue(suppliers.isFinishing());
    }

    @Test
    public void buyerEditsASuppliersStatusAndRemark() {
        login("13800000001", "Buyer1234");
        FriendManagementEditActivity edit = launch(FriendManagementEditActivity.class,
                new Intent().putExtra("friend_id", "1").putExtra("seeOrEdit", true));
        // Both the company name and the level must be shown before editing, because saving before
        // the detail has loaded would send stale fields.
        waitUntil(() -> texts(edit).contains("申城机电设备有限公司") && texts(edit).contains("A级"));
        settle();
        tap(edit.findViewById(R.id.tv_relation_status));
        // Picker item 1 shows as "暂停合作" and is saved as relation_status "2".
        choose(1);
        assertEquals("暂停合作", ((android.widget.TextView) edit.findViewById(R.id.tv_relation_status)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_describe)).setText("交货延迟");
        ((EditText) edit.findViewById(R.id.et_remark)).setText("暂停三个月");
        tap(edit.findViewById(R.id.btn_save));
        waitUntil(() -> "编辑成功".equals(latestToast()));
        assertEquals("2", circle("1").get("relation_status"));
        assertEquals("交货延迟", circle("1").get("describe"));
        assertEquals("暂停三个月", circle("1").get("remark"));
    }

    @Test
    public void buyerInvitesASupplier() {
        login("13800000001", "Buyer1234");
        InvitationSupplierActivity invite = launch(InvitationSupplierActivity.class);
        waitUntil(() -> texts(invite).contains("江南办公用品有限公司"));
        tap(row(invite, "江南办公用品有限公司").findViewById(R.id.btn_invite));
        // Choosing a category inside the invite popup reloads the popup's list, and the wait below
        // holds until the purchaser name appears in it.
        tap(row(popup(), "设备类供应商"));
        waitUntil(() -> shownTexts(popup()).contains("华东建设集团有限公司"));
        tap(popup().findViewById(R.id.get_invite));
        waitUntil(() -> "发送成功".equals(latestToast()));
        // The new invitation is read as the seventh circle record, so this relies on the seed
        // holding six records before it.
        Map<String, Object> invitation = server.records("circle").get(6);
        assertEquals("3", invitation.get("supplier_id"));
        // demand_id "2" is the category chosen in the popup, and status "1" marks a pending
        // invitation.
        assertEquals("2", invitation.get("demand_id"));
        assertEquals("1", invitation.get("status"));
    }

    @Test
    public void buyerSearchesASupplierThatIsNotListed() {
        login("13800000001", "Buyer1234");
        InvitationSupplierActivity invite = launch(InvitationSupplierActivity.class);
        waitUntil(() -> texts(invite).contains("江南办公用品有限公司"));
        search(invite.findViewById(R.id.search_edit_text), "无此供应商");
        // The list's bottom layout becoming visible is the sign this test uses that the search has
        // answered.
        waitUntil(() -> invite.findViewById(R.id.list_bottom_layout).getVisibility() == View.VISIBLE);
        settle();
        assertFalse(texts(invite).contains("江南办公用品有限公司"));
    }

    private SupplierApprovalDetailActivity openRequest(String rowText) {
        login("13800000001", "Buyer1234");
        SupplierApprovalActivity approval = launch(SupplierApprovalActivity.class);
        waitUntil(() -> texts(approval).contains(rowText));
        tap(row(approval, rowText));
        SupplierApprovalDetailActivity detail = follow(approval, SupplierApprovalDetailActivity.class);
        // The detail can belong to either seeded supplier, depending on which row was tapped, so
        // the wait accepts both names.
        waitUntil(() -> texts(detail).contains("申城机电设备有限公司") || texts(detail).contains("江南办公用品有限公司"));
        // These labels confirm that the detail layout is filled before the callers tap its
        // buttons.
        assertTrue(texts(detail).containsAll(List.of("供应商", "联系人", "申请供应商类型")));
        return detail;
    }

    @Test
    public void buyerApprovesARequestWithALevelAndGroup() throws IOException {
        SupplierApprovalDetailActivity detail = openRequest("江南办公用品有限公司");
        // 批量下载 downloads the zip of the request's files, named for the supplier and type, to open elsewhere
        tapShown(detail.findViewById(R.id.textView5));
        // The download goes through a web view screen first and then to FileDisplayActivity, so
        // two follows are chained.
        FileDisplayActivity download = follow(follow(detail, BaseWebViewActivity.class), FileDisplayActivity.class);
        // The zip is named after the supplier followed by digits, for example
        // "江南办公用品有限公司-123.zip".
        assertTrue(download.getIntent().getStringExtra("fileName").matches("江南办公用品有限公司-\\d+\\.zip"));
        waitUntil(() -> shownWith(download.getWindow().getDecorView(), "用其他应用打开") != null);
        String zip = download.getIntent().getStringExtra("fileUrl");
        // The archive is read straight from its URL; the first entry must be the licence image
        // inside a folder named after its file group, and it must have content.
        try (ZipInputStream files = new ZipInputStream(new URL(zip).openStream(), StandardCharsets.UTF_8)) {
            assertEquals("营业执照/营业执照.jpg", files.getNextEntry().getName());
            assertTrue(files.readAllBytes().length > 0);
        }
        // 返回 and 提交 stand apart
        assertTrue(detail.findViewById(R.id.textView4).getRight() < detail.findViewById(R.id.textView14).getLeft());
        // Submitting before a level is chosen is refused with a toast, and nothing is sent.
        tap(detail.findViewById(R.id.textView14));
        assertEquals("请选择供应商等级", latestToast());
        tap(detail.findViewById(R.id.textView23));
        // Picker item 1 becomes supplier_level "2" in the stored record.
        choose(1);
        RecyclerView groups = detail.findViewById(R.id.recyclerView3);
        // Ticking the "备选供应商" group is what produces group_ids [2] below.
        tap(row(groups, "备选供应商").findViewById(R.id.cb_itemDialogApplyCheck_cb));
        tap(detail.findViewById(R.id.textView14));
        waitUntil(() -> "审批成功".equals(latestToast()));
        // Status "4" marks an approved request; String.valueOf lets the group ids compare the same
        // whether stored as a list or as text.
        assertEquals("4", circle("2").get("status"));
        assertEquals("2", circle("2").get("supplier_level"));
        assertEquals("[2]", String.valueOf(circle("2").get("group_ids")));
    }

    @Test
    public void buyerReadsARefusedRequestAndLiftsItsLimit() {
        // The refused request is found by its reason row, so this detail belongs to the refused
        // record.
        SupplierApprovalDetailActivity detail = openRequest("不通过原因: 资质过期");
        assertTrue(texts(detail).contains("资质过期"));
        tap(detail.findViewById(R.id.textView1));
        SupplierApprovalRequirementsActivity requirement = follow(detail, SupplierApprovalRequirementsActivity.class);
        assertTrue(texts(requirement).contains("具有设备生产或代理资质。"));
        // textView19 opens the operation log, and the wait below holds until it shows the same
        // refusal reason.
        tap(detail.findViewById(R.id.textView19));
        SupplierApprovalRecordActivity log = follow(detail, SupplierApprovalRecordActivity.class);
        waitUntil(() -> texts(log).contains("不通过原因: 资质过期"));

        SupplierApprovalActivity approval = launch(SupplierApprovalActivity.class);
        waitUntil(() -> texts(approval).contains("不通过原因: 资质过期"));
        // tv_limit_day on the refused row opens the lift-limit confirmation, and is_limit "0"
        // afterwards shows the limit is gone.
        tap(row(approval, "不通过原因: 资质过期").findViewById(R.id.tv_limit_day));
        tap(popup().findViewById(R.id.btn_archive));
        waitUntil(() -> "解除成功".equals(latestToast()));
        assertEquals("0", circle("5").get("is_limit"));
    }

    @Test
    public void deletingARowOnTheSecondPageKeepsTheOthers() {
        // ten more refused requests, so that the list has a second page
        for (int i = 1; i <= 10; i++) {
            // Each copy starts from record 4 in a new map, so the seeded record is untouched; for
            // example, i = 3 gives id "13" with reason "原因3".
            Map<String, Object> refused = new HashMap<>(circle("4"));
            refused.putAll(Map.of("id", String.valueOf(10 + i), "back_reason", "原因" + i));
            server.add("circle", refused);
        }
        login("13800000001", "Buyer1234");
        SupplierApprovalActivity approval = launch(SupplierApprovalActivity.class);
        SupplierApprovalFragment all = (SupplierApprovalFragment) approval.getSupportFragmentManager().findFragmentByTag("f0");
        // the tab counts that a delete reloads also reload page 1; without them the reloaded page 2 stays
        all.setOnSupplierApprovalListener(null);
        RecyclerView list = all.requireView().findViewById(R.id.list_view);
        // The first page holds 10 rows, and loading more brings the total to 14 requests.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        ((BGARefreshLayout) all.requireView().findViewById(R.id.bga_refresh_layout)).beginLoadingMore();
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        // Scrolling to the last position binds the rows further down, including the one for 原因8,
        // so row() can find its delete button.
        list.scrollToPosition(13);
        settle();
        tap(row(list, "不通过原因: 原因8").findViewById(R.id.btn_del));
        tap(popup().findViewById(R.id.btn_archive));
        waitUntil(() -> "删除成功".equals(latestToast()));
        settle();
        // 13 is the 14 rows minus the deleted one; a reload that kept only page 1 would leave 10.
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileADeleteIsSentDoesNotCrash() {
        login("13800000001", "Buyer1234");
        // Building the activity through a controller lets the test drive it to destroyed at a
        // chosen moment.
        ActivityController<SupplierApprovalActivity> screen = Robolectric.buildActivity(SupplierApprovalActivity.class).setup();
        waitUntil(() -> texts(screen.get()).contains("不通过原因: 资质不全"));
        tap(row(screen.get(), "不通过原因: 资质不全").findViewById(R.id.btn_del));
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver, such as ones arriving after the screen's
        // subscriptions end, go into this list instead of the thread's uncaught handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // the server answers only after the screen is gone
            synchronized (server) {
                popup().findViewById(R.id.btn_archive).performClick();
                // The screen is paused, stopped and destroyed before the lock is released, so the
                // delete's answer can only arrive after the screen is gone.
                screen.pause().stop().destroy();
            }
            // Settling after the lock is released lets the server answer the delete and the app
            // handle it.
            settle();
        } finally {
            // The handler is reset in finally, so the capturing handler never leaks into other
            // tests.
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), crashes);
        // The delete still reaches the server even though no screen is left to show its result.
        assertEquals(null, circle("4"));
    }
}
