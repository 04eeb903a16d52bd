/*
 * Drives the supplier's side of the circle against the fake server's "circle" records. The tests
 * cover the business friend list with search and paging, applying to a purchaser for a category
 * with an uploaded file, the application record list with its detail, filters and sorts, and
 * answering an invitation by refusing or accepting it. The helpers share setup: tenMorePartners
 * adds circle records, pickCategory opens a purchaser's category popup, answer opens an invitation
 * from the record list with a chosen row button, and firstStatus reads the top row's status. Tests
 * needing file uploads call grantStorage before picking a file.
 */
package com.belsabex.android.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.belsabex.android.friend.apply.ApplyFriendActivity;
import com.belsabex.android.friend.apply.InitiateApplyActivity;
import com.belsabex.android.friend.apply.InitiateApplyOperationDetailActivity;
import com.belsabex.android.friend.apply_record.ApplyRecordActivity;
import com.belsabex.android.friend.apply_record.ApplyRecordDetailActivity;
import com.belsabex.android.friend.business_friends.BusinessFriendsActivity;

import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The supplier's side of the circle: its business friends, applying to a purchaser,
 * its applications and invitations and answering an invitation.
 */
public class SupplierCircleTest extends FriendTestCase {

    @Test
    public void supplierSeesAndSearchesItsBusinessFriends() {
        login("13800000002", "Supplier1234");
        BusinessFriendsActivity friends = launch(BusinessFriendsActivity.class);
        waitUntil(() -> texts(friends).contains("华东建设集团有限公司"));
        assertTrue(texts(friends).contains("物资类供应商"));
        search(friends.findViewById(R.id.search_edit_text), "精工");
        // The search term matches no friend, so the list falls back to its empty-data text.
        waitUntil(() -> texts(friends).contains("暂无数据"));
    }

    /** Ten more circles that supplier 2 has joined, so that its business friends fill two pages. */
    private void tenMorePartners() {
        // Each copy of the first circle record keeps its content in a new map and gets a fresh id
        // from "11" to "20".
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> joined = new HashMap<>(server.records("circle").get(0));
            joined.put("id", String.valueOf(10 + i));
            server.add("circle", joined);
        }
    }

    @Test
    public void aRefusedLoadMoreAsksForThatPageAgain() {
        tenMorePartners();
        login("13800000002", "Supplier1234");
        BusinessFriendsActivity friends = launch(BusinessFriendsActivity.class);
        RecyclerView list = friends.findViewById(R.id.refresh_recycler_view);
        BGARefreshLayout refresh = friends.findViewById(R.id.bga_refresh_layout);
        // With the ten added records the friends do not fit on the first page of 10, so a second
        // page exists.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        server.reset(); // the session ends, so the next page is refused
        // This load-more request is refused because the session has ended.
        refresh.beginLoadingMore();
        settle();
        login("13800000002", "Supplier1234");
        // The ten extra records are added again after the reset, so the second page exists once
        // more.
        tenMorePartners();
        refresh.beginLoadingMore();
        settle();
        // 11 is the 10 first-page rows plus 1 on page 2; had the refused page counted as loaded,
        // the retry would ask for page 3 and the count would stay 10.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Opens the demand picker of purchaser 1 and taps the category with that title. */
    private ApplyFriendActivity pickCategory(String category) {
        ApplyFriendActivity purchasers = launch(ApplyFriendActivity.class);
        waitUntil(() -> texts(purchasers).contains("华东建设集团有限公司"));
        tap(row(purchasers, "华东建设集团有限公司"));
        // Tapping the purchaser opens its category popup, and tapping a category either moves on
        // to the apply screen or shows a toast.
        tap(row(popup(), category));
        return purchasers;
    }

    @Test
    public void supplierAppliesWithTheRequiredFiles() throws IOException {
        login("13800000003", "Supplier1234");
        grantStorage();
        InitiateApplyActivity apply = follow(pickCategory("设备类供应商"), InitiateApplyActivity.class);
        RecyclerView groups = apply.findViewById(R.id.rv_all_file);
        // This category requires exactly one file group, the business licence, so the group list
        // settles at one child.
        waitUntil(() -> groups.getChildCount() == 1);
        assertTrue(texts(apply).containsAll(List.of("采购商", "华东建设集团有限公司", "供应商类型", "设备类供应商")));
        tap(apply.findViewById(R.id.btn_submit));
        // Submitting with an empty required group is refused with a toast naming that group.
        assertEquals("请先上传【营业执照】文件", latestToast());

        // The download_all button on the group opens the upload source popup.
        tap(groups.getChildAt(0).findViewById(R.id.download_all));
        tap(row(popup(), "从手机中上传"));
        pick(apply, "licence.pdf");
        RecyclerView files = groups.getChildAt(0).findViewById(R.id.rv);
        // The file list inside the group gets one row once the picked file has been uploaded.
        waitUntil(() -> files.getChildCount() == 1);
        tap(apply.findViewById(R.id.btn_submit));
        waitUntil(() -> "申请成功".equals(latestToast()));
        // The new application is the seventh circle record; status "2" marks a request from the
        // supplier.
        Map<String, Object> record = server.records("circle").get(6);
        assertEquals("3", record.get("supplier_id"));
        assertEquals("2", record.get("status"));
        // This walks apply_ext_data, a list of groups each holding a "files" list, down to the
        // first file of the first group.
        Map<?, ?> file = (Map<?, ?>) ((List<?>) ((Map<?, ?>) ((List<?>) record.get("apply_ext_data")).get(0)).get("files")).get(0);
        // The stored path must start with "group1/", so the record carries the uploaded file's
        // path.
        assertTrue(String.valueOf(file.get("path")).startsWith("group1/"));
    }

    @Test
    public void limitedCategoryCannotBeApplied() {
        login("13800000002", "Supplier1234");
        pickCategory("设备类供应商");
        // The category is limited for this supplier, so only the toast appears and the apply
        // screen never opens.
        assertEquals("该类别已被限制入库", latestToast());
    }

    @Test
    public void supplierTracksAnApplicationAndItsRecord() {
        login("13800000002", "Supplier1234");
        ApplyRecordActivity records = launch(ApplyRecordActivity.class);
        waitUntil(() -> texts(records).contains("苏州精工材料有限公司"));
        assertTrue(texts(records).contains("不通过原因: 资质过期"));
        tap(row(records, "审批通过"));
        ApplyRecordDetailActivity detail = follow(records, ApplyRecordDetailActivity.class);
        waitUntil(() -> texts(detail).contains("审核通过"));
        // The file name is followed by spaces and a download label in the same text view, so the
        // whole string is matched.
        assertTrue(texts(detail).contains("营业执照.jpg    下载"));
        assertTrue(texts(detail).containsAll(List.of("采购商", "华东建设集团有限公司", "加入方式", "供应商申请")));
        // left_icon on the detail opens the operation log, which names the operator.
        tapShown(detail.findViewById(R.id.left_icon));
        OperationRecordActivity log = follow(detail, OperationRecordActivity.class);
        waitUntil(() -> texts(log).contains("审批通过"));
        assertTrue(texts(log).contains("操作员: 张采购"));
    }

    /**
     * Reads the status of the first laid-out child, so it only works after the list has been laid
     * out.
     */
    private static String firstStatus(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.status_text_view)).getText().toString();
    }

    /** The record list's filters, sorts and limit check, each tapped where the screen shows it. */
    @Test
    public void supplierFiltersAndSortsItsRecords() {
        login("13800000002", "Supplier1234");
        ApplyRecordActivity records = launch(ApplyRecordActivity.class);
        View screen = records.getWindow().getDecorView();
        RecyclerView list = records.findViewById(R.id.record_recycler_view);
        waitUntil(() -> texts(records).contains("苏州精工材料有限公司"));
        tapText(screen, "加入方式");
        // Picker item 2 filters by join method and hides the invitation from 苏州精工材料有限公司.
        choose(2);
        waitUntil(() -> !texts(records).contains("苏州精工材料有限公司"));
        assertTrue(texts(records).contains("申请加入"));

        // The first tap on the creation time header puts an approved record on top, and the second
        // tap reverses the order so a refused record leads.
        tapText(screen, "创建时间");
        waitUntil(() -> "审批通过".equals(firstStatus(list)));
        tapText(screen, "创建时间");
        waitUntil(() -> "审批未通过".equals(firstStatus(list)));
        tapText(screen, "更新时间");
        waitUntil(() -> "审批通过".equals(firstStatus(list)));

        tapText(screen, "友商状态");
        // Picker item 4 of the status filter leaves a single approved row.
        choose(4);
        waitUntil(() -> list.getChildCount() == 1 && "审批通过".equals(firstStatus(list)));
        // The limited filter matches no record, so the list shows its empty text while the title
        // stays.
        tapText(screen, "已限制入库");
        waitUntil(() -> texts(records).contains("暂无数据"));
        assertTrue(texts(records).contains("入库申请记录"));
        tapShown(records.findViewById(R.id.title_back_button));
        assertTrue(records.isFinishing());
    }

    /** Opens purchaser 4's invitation to supplier 2 from the record list with the row's button. */
    private InitiateApplyOperationDetailActivity answer(int button) {
        login("13800000002", "Supplier1234");
        ApplyRecordActivity records = launch(ApplyRecordActivity.class);
        waitUntil(() -> texts(records).contains("苏州精工材料有限公司"));
        // The row's button decides the mode: hint_text_view opens the refuse form and
        // initiate_text_view the accept form.
        tap(row(records, "苏州精工材料有限公司").findViewById(button));
        InitiateApplyOperationDetailActivity answer = follow(records, InitiateApplyOperationDetailActivity.class);
        waitUntil(() -> texts(answer).contains("苏州精工材料有限公司"));
        return answer;
    }

    @Test
    public void supplierRefusesAnInvitationWithAReason() {
        InitiateApplyOperationDetailActivity answer = answer(R.id.hint_text_view);
        tap(answer.findViewById(R.id.btn_submit));
        // A refusal without a reason is refused with a toast before anything is sent.
        assertEquals("请先填写拒绝原因", latestToast());
        ((EditText) answer.findViewById(R.id.et_refuse_reason)).setText("暂不供应钢材");
        tap(answer.findViewById(R.id.btn_submit));
        waitUntil(() -> "拒绝成功".equals(latestToast()));
        // The invitation is the third circle record; status "3" marks it as refused, with the
        // typed reason stored.
        Map<String, Object> invitation = server.records("circle").get(2);
        assertEquals("3", invitation.get("status"));
        assertEquals("暂不供应钢材", invitation.get("refuse_reason"));
    }

    @Test
    public void supplierAcceptsAnInvitationWithFiles() throws IOException {
        grantStorage();
        InitiateApplyOperationDetailActivity answer = answer(R.id.initiate_text_view);
        RecyclerView groups = answer.findViewById(R.id.rv_upload_file);
        waitUntil(() -> groups.getChildCount() == 1);
        // ll_itemFileFriend_delete on the group opens the file source popup.
        tap(groups.getChildAt(0).findViewById(R.id.ll_itemFileFriend_delete));
        tap(row(popup(), "从手机中选择"));
        pick(answer, "steel.pdf");
        RecyclerView files = groups.getChildAt(0).findViewById(R.id.rv_itemFileFriend_fileOperation);
        waitUntil(() -> files.getChildCount() == 1);
        tap(answer.findViewById(R.id.btn_submit));
        waitUntil(() -> "接受成功".equals(latestToast()));
        Map<String, Object> invitation = server.records("circle").get(2);
        assertEquals("2", invitation.get("status"));
        // apply_ext_data is checked through its string form, so the uploaded path shows up as the
        // substring "path=group1/".
        assertTrue(String.valueOf(invitation.get("apply_ext_data")).contains("path=group1/"));
    }
}
