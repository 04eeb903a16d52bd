/*
 * Robolectric tests of list screens reached from the home page: evaluation results, winning-bid
 * announcements, suppliers and third-party tenders. Each test opens a screen, waits for the server
 * data to be shown, then taps rows, popup entries or filters. It checks shown texts, view
 * visibility or the intent the screen starts. Screens opened with a "filter" extra are checked to
 * keep that filter across a pull-to-refresh. The static helpers texts, row, popupRow and search
 * are shared by these tests. row and popupRow lay the list out themselves, so a caller does not
 * need the screen to have been drawn.
 */
package com.belsabex.android.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.homePage.view.SupplierInfoActivity;
import com.belsabex.android.login.ClassSuppliesNewActivity;
import com.belsabex.android.user.activity.SupoliersDetailActivity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;

import java.util.List;
import org.robolectric.RuntimeEnvironment;

/**
 * Evaluation results, winning-bid announcements, finding suppliers and third-party
 * tenders, as the home page opens them.
 */
public class ResultsAndSuppliersTest extends AppTestCase {

    /**
     * The window's shown texts are joined with newlines, so a contains check matches inside one
     * text unless the sought text itself spans a newline.
     */
    public static String texts(Activity activity) {
        return String.join("\n", shownTexts(activity.getWindow().getDecorView()));
    }

    /** The row of a list that shows the text, laid out as on a phone screen. */
    public static View row(View list, String text) {
        // Without a size, a RecyclerView has no rows. Laying it out at 1080x1920 makes it create
        // the rows that fit on a phone screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView rows = (RecyclerView) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // A row's texts are joined with no separator, so a phrase split over several views of
            // one row still matches.
            if (String.join("", shownTexts(rows.getChildAt(i))).contains(text)) {
                // The first matching row is returned, from the top down.
                return rows.getChildAt(i);
            }
        }
        // The failure message lists every shown text of the list, to show what was there instead.
        throw new AssertionError(text + " is not in " + shownTexts(list));
    }

    /** The row of the list in the popup shown last. */
    static View popupRow(int listId, String text) {
        // The popup is taken from the application's shadow as the most recent one, so the caller
        // must have just opened it.
        return row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(listId), text);
    }

    /**
     * Only the key-down event of Enter is sent, and nothing waits afterwards; callers wait for the
     * outcome themselves.
     */
    static void search(EditText input, String keyword) {
        input.setText(keyword);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void evaluationResultsListSearchAndOpenTheirDetail() {
        EvaluationResultActivity results = launch(EvaluationResultActivity.class);
        // The list loads asynchronously; one known title shows the first page has arrived.
        waitUntil(() -> texts(results).contains("离心泵询比价采购"));
        tap(row(results.findViewById(R.id.rv_order_list), "办公用品竞争性谈判采购"));
        EvaluationResultDetailActivity detail = follow(results, EvaluationResultDetailActivity.class);
        waitUntil(() -> texts(detail).contains("华东建设集团有限公司"));
        assertTrue(texts(detail).contains("办公用品竞争性谈判采购"));
        // containsAll over the separate texts requires each label and value to be a whole shown
        // text, not part of a longer one.
        assertTrue(shownTexts(detail.getWindow().getDecorView()).containsAll(List.of("评标公示详情", "采购单位", "签约期限", "30天", "公示截止时间", "2024-05-25")));

        tap(results.findViewById(R.id.search_btn));
        // The search button is checked only through the search.type extra of the intent it starts.
        // The search screen is then opened directly with a keyword.
        assertEquals("EvaluationResult", shadowOf(results).getNextStartedActivity().getStringExtra("search.type"));
        EvaluationResultSearchActivity search = launch(EvaluationResultSearchActivity.class,
                new Intent().putExtra("search.str", "离心泵"));
        waitUntil(() -> texts(search).contains("离心泵询比价采购"));
        // A keyword matching one tender must leave the other out of the search results.
        assertFalse(texts(search).contains("办公用品竞争性谈判采购"));
    }

    @Test
    public void announcementsOpenTheirDetailAndTheSearchFindsByName() {
        TobtnClinchActivity notices = launch(TobtnClinchActivity.class);
        waitUntil(() -> texts(notices).contains("离心泵询比价采购"));
        tap(row(notices.findViewById(R.id.rv_order_list), "办公用品竞争性谈判采购"));
        TobtnClinchDetailActivity detail = follow(notices, TobtnClinchDetailActivity.class);
        waitUntil(() -> texts(detail).contains("申城机电设备有限公司"));
        assertTrue(shownTexts(detail.getWindow().getDecorView()).containsAll(List.of("公示详情", "招标项目", "办公用品竞争性谈判采购", "签约期限", "30天", "公示截止时间", "2024-05-25")));

        TobtnClinchSearchActivity search = launch(TobtnClinchSearchActivity.class, new Intent().putExtra("search.str", "办公"));
        waitUntil(() -> texts(search).contains("办公用品竞争性谈判采购"));
        assertFalse(texts(search).contains("离心泵询比价采购"));
    }

    @Test
    public void theFilterOfABannerOrPushReachesTheAnnouncementTabs() {
        // A "filter" extra in key=value form is how a banner or a push passes its filter. Here it
        // limits the announcements to the keyword.
        TobtnClinchActivity notices = launch(TobtnClinchActivity.class, new Intent().putExtra("filter", "wordKey=离心泵"));
        waitUntil(() -> texts(notices).contains("离心泵询比价采购"));
        assertFalse(texts(notices).contains("办公用品竞争性谈判采购"));
    }

    @Test
    public void aRefreshOfTheAnnouncementsKeepsTheFilterOfABannerOrPush() {
        TobtnClinchActivity notices = launch(TobtnClinchActivity.class, new Intent().putExtra("filter", "wordKey=离心泵"));
        waitUntil(() -> texts(notices).contains("离心泵询比价采购"));
        ((BGARefreshLayout) notices.findViewById(R.id.rl_supplydata_refresh)).beginRefreshing();
        settle();
        assertTrue(texts(notices).contains("离心泵询比价采购"));
        assertFalse(texts(notices).contains("办公用品竞争性谈判采购"));
    }

    @Test
    public void aRefreshOfTheSuppliersKeepsTheFilterTheyWereOpenedWith() {
        // The supplier screen takes its filter in the same key=value extra, with key_name as the
        // key.
        SupplierInfoActivity page = launch(SupplierInfoActivity.class, new Intent().putExtra("filter", "key_name=苏州"));
        waitUntil(() -> texts(page).contains("苏州精工材料有限公司"));
        ((BGARefreshLayout) page.findViewById(R.id.a_me_collect_store_refreshLayout)).beginRefreshing();
        settle();
        assertTrue(texts(page).contains("苏州精工材料有限公司"));
        assertFalse(texts(page).contains("江南办公用品有限公司"));
    }

    @Test
    public void suppliersAreFoundByCategorySortAreaAndKeyword() {
        SupplierInfoActivity page = launch(SupplierInfoActivity.class);
        waitUntil(() -> texts(page).contains("江南办公用品有限公司"));

        tap(page.findViewById(R.id.tv_supplier_category_info));
        Intent category = shadowOf(page).getNextStartedActivity();
        assertEquals(ClassSuppliesNewActivity.class.getName(), category.getComponent().getClassName());
        // The category picker is not run. Its result is delivered with request code 2003 and the
        // selected name and id, as the screen reads them.
        shadowOf(page).receiveResult(category, 2003, new Intent().putExtra("selectStr", "电机").putExtra("selectId", "101"));
        // The wait ends once a supplier outside the chosen category has left the list.
        waitUntil(() -> !texts(page).contains("江南办公用品有限公司"));
        assertTrue(texts(page).contains("苏州精工材料有限公司"));

        tap(page.findViewById(R.id.ll_search_class));
        // The sort popup's list is found by its id, and picking an entry puts its label on the
        // sort button.
        tap(popupRow(R.id.recycle_view, "参与投标数"));
        assertEquals("参与投标数", ((TextView) page.findViewById(R.id.tv_sort)).getText().toString());

        tap(page.findViewById(R.id.ll_search_area));
        tap(popupRow(R.id.city_recyclerview, "江苏省"));
        // The city row is ticked through its own tag_check view, not the row. The address label
        // then joins province and city with no separator.
        tap(popupRow(R.id.sub_city_recyclerview, "苏州市").findViewById(R.id.tag_check));
        waitUntil(() -> !texts(page).contains("申城机电设备有限公司"));
        assertEquals("江苏省苏州市", ((TextView) page.findViewById(R.id.me_collect_store_search_address_tv)).getText().toString());

        tap(row(page.findViewById(R.id.rv_main_list), "苏州精工材料有限公司"));
        Intent supplier = shadowOf(page).getNextStartedActivity();
        assertEquals(SupoliersDetailActivity.class.getName(), supplier.getComponent().getClassName());
        // The detail screen receives the supplier's id as the string extra Company_id.
        assertEquals("4", supplier.getStringExtra("Company_id"));

        search(page.findViewById(R.id.a_me_supplier_search_et), "申城");
        // A keyword with no match left under the current filters shows the no-supplier view.
        waitUntil(() -> page.findViewById(R.id.llNoSUpplier).getVisibility() == View.VISIBLE);
    }

    @Test
    public void thirdPartyTendersFilterByAreaAndTypeAndOpenTheirDetail() {
        ThreeWayBiddingActivity page = launch(ThreeWayBiddingActivity.class);
        waitUntil(() -> texts(page).contains("市政道路照明工程"));

        tap(page.findViewById(R.id.nav_city_select));
        tap(popupRow(R.id.recycler_view, "江苏省"));
        waitUntil(() -> !texts(page).contains("市政道路照明工程"));
        tap(row(page.findViewById(R.id.recyclerView), "医院空调维保服务"));
        // The detail is started after asynchronous work. peek leaves the intent in place, so the
        // get that follows still returns it.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("招标详情", detail.getStringExtra("title"));

        tap(page.findViewById(R.id.nav_filter));
        tap(popupRow(R.id.recycle_view, "询比价"));
        // A type with no tender in the chosen area shows the no-data view.
        waitUntil(() -> page.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }
}
