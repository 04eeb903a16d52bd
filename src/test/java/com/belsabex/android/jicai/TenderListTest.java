/*
 * Robolectric tests that open the tenders tab of MainActivity in three ways: the btn_jpin button,
 * the btn_saoyisao home shortcut, or the first banner. Each test then checks which seeded tender
 * names the list of the current kind shows. shownTenders idles the main looper before it looks up
 * the ExclusiveFragment, so the tab selection has already been applied. list picks the tab page
 * whose order status equals getCurrentStatus. rows and assertRows compare only names from ALL, in
 * on-screen order. The h1600dp qualifier gives a tall screen, so every tab title and row can be
 * laid out.
 */
package com.belsabex.android.jicai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.common.EnhanceTabLayout;
import com.belsabex.android.jicai.bean.EUserOrderStatus;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The tenders tab: its seven lists, keyword and filter, and the home routes that open it. */
@Config(qualifiers = "h1600dp")
public class TenderListTest extends AppTestCase {

    /** The seed's tenders, newest first. */
    private static final List<String> ALL = List.of("办公楼钢材及水泥采购", "机电设备更新邀请招标", "苏州厂区钢材公开采购",
            "离心泵询比价采购", "办公用品竞争性谈判采购");

    @Test
    public void tendersTabListsEachKindAndNarrowsByKeywordAndFilter() {
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.btn_jpin));
        ExclusiveFragment tenders = shownTenders(main);
        // With no keyword or filter, all five seeded tenders show, in ALL's newest-first order.
        assertRows(tenders, ALL);

        EditText keyword = main.findViewById(R.id.search_edit_text);
        keyword.setText("钢材");
        // The keyword is submitted with an Enter key-down event sent to the field itself, not with
        // a button; settle lets the search result land before the check.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
        // Only the two names containing the keyword remain, and they keep their relative order.
        assertRows(tenders, List.of("办公楼钢材及水泥采购", "苏州厂区钢材公开采购"));

        // the filter icon opens the drawer; 状态 报名中 and 确定 narrow the list, the keyword stays
        tapText(main.getWindow().getDecorView(), "筛选");
        ListView options = main.findViewById(R.id.menu_list);
        // Position 1 picks the drawer menu's second option. The view and id arguments are null and
        // 0, so only the position carries the choice.
        options.performItemClick(null, 1, 0);
        tap(main.findViewById(R.id.m_evaluate));
        // The status filter and the keyword both apply, which leaves one tender.
        assertRows(tenders, List.of("办公楼钢材及水泥采购"));

        // tabs as wide as their titles: 公开采购 is on the screen, to be tapped
        View publicBuy = ((EnhanceTabLayout) main.findViewById(R.id.fragment_jicai_tab_layout)).getTabLayout().getTabAt(2).view;
        // getGlobalVisibleRect is true only when part of the tab lies on screen, so this guards
        // the tapShown below.
        assertTrue(publicBuy.getGlobalVisibleRect(new Rect()));
        tapShown(publicBuy);
        // The tab switch and the load of the new kind's list run on the looper, so they must be
        // idled before the status is read.
        idle();
        // The tab at index 2 maps to PUBLIC_BUY.
        assertEquals(EUserOrderStatus.PUBLIC_BUY, tenders.getCurrentStatus());
        assertRows(tenders, List.of("苏州厂区钢材公开采购"));
    }

    @Test
    public void openingATenderAsksAVisitorToLogIn() {
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.btn_jpin));
        ExclusiveFragment tenders = shownTenders(main);
        assertRows(tenders, ALL);
        // The first visible row is tapped without any login.
        tap(list(tenders).getChildAt(0));
        assertEquals("请您先登录", latestToast());
        // No activity is started, so a visitor stays on the list and sees only the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeShortcutOpensTheTendersTabOnItsKind() {
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.btn_saoyisao));
        ExclusiveFragment tenders = shownTenders(main);
        // The shortcut preselects the COMPETITIVE_NEGOTIATION kind rather than the default tab.
        assertEquals(EUserOrderStatus.COMPETITIVE_NEGOTIATION, tenders.getCurrentStatus());
        assertRows(tenders, List.of("办公用品竞争性谈判采购"));
    }

    @Test
    public void tenderListBannerOpensTheTendersTabWithItsFilter() {
        // Out of the five seeded tenders, the banner's filter leaves these two.
        assertRows(tapTheTenderHallBanner(), List.of("办公楼钢材及水泥采购", "机电设备更新邀请招标"));
    }

    @Test
    public void aRefreshOfTheTenderListKeepsTheFilterOfTheBanner() {
        ExclusiveFragment tenders = tapTheTenderHallBanner();
        assertRows(tenders, List.of("办公楼钢材及水泥采购", "机电设备更新邀请招标"));
        ((BGARefreshLayout) list(tenders).getParent()).beginRefreshing();
        settle();
        // There is no waiting here, only settle: the reloaded rows must already be the
        // banner-filtered two, not all five.
        assertEquals(List.of("办公楼钢材及水泥采购", "机电设备更新邀请招标"), rows(tenders));
    }

    /** Opens the main screen and taps its first banner, 招标大厅 (tenderList,cgzt=1); returns the tab it shows. */
    private ExclusiveFragment tapTheTenderHallBanner() {
        MainActivity main = launch(MainActivity.class);
        // The banner's pages are added only once its data has loaded, hence the wait before the
        // first page is tapped.
        ViewGroup banners = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> banners.getChildCount() > 0);
        tap(banners.getChildAt(0));
        return shownTenders(main);
    }

    /** The tenders tab, shown, once its pending tab selection has run. */
    private ExclusiveFragment shownTenders(MainActivity main) {
        idle();
        // get() throws if no ExclusiveFragment has been added yet; the first matching fragment is
        // taken.
        ExclusiveFragment tenders = (ExclusiveFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(ExclusiveFragment.class::isInstance).findFirst().get();
        // A fragment that is present but hidden means another tab is on screen.
        assertFalse(tenders.isHidden());
        return tenders;
    }

    /** The list of the tenders tab's current kind. */
    private static RecyclerView list(ExclusiveFragment tenders) {
        // tabFragments holds a page per kind; the one matching the current status is taken, and
        // get() throws if none matches.
        return tenders.tabFragments.stream().filter(tab -> tab.getOrderStatus() == tenders.getCurrentStatus())
                .findFirst().get().requireView().findViewById(R.id.fragment_exclusive_tab_recycler_view);
    }

    /** Waits until the current list shows these tender names, top to bottom. */
    private void assertRows(ExclusiveFragment tenders, List<String> names) {
        try {
            // waitUntil signals a timeout with an AssertionError; the catch re-checks with
            // assertEquals, so a failure shows the expected and actual rows.
            waitUntil(() -> names.equals(rows(tenders)));
        } catch (AssertionError timedOut) {
            assertEquals(names, rows(tenders));
        }
    }

    private static List<String> rows(ExclusiveFragment tenders) {
        // Filtering by ALL drops every other text in the rows, such as labels and dates, so only
        // tender names and their order are compared.
        return shownTexts(list(tenders)).stream().filter(ALL::contains).collect(Collectors.toList());
    }

    private void idle() {
        // Advances the paused main looper's clock by one second, which runs posts delayed up to
        // that time, then settles what they started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        settle();
    }
}
