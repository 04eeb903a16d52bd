/*
 * Robolectric tests of the home tab and its keyword search, run against the shared test server of
 * AppTestCase. Each test opens a screen through Robolectric's ActivityController or the launch
 * helper, then acts through taps and Enter key events. It then checks shown texts, view
 * visibility, started intents, stored preferences or the number of live threads. A keyword flows
 * from the search screen to the results screen, and its history is checked by opening a new search
 * screen. The event loop is tracked by counting threads whose stacks run runTitleLoop.
 */
package com.belsabex.android.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.base.BaseWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import app.session.UserPrefsStore;

/** The home tab's dashboard, and the keyword search from it with its history and a tender's share card. */
public class HomeTest extends AppTestCase {

    @Test
    public void theMainScreenForgetsItsShownTabWhenDestroyed() {
        // setup() takes the activity through create, start and resume, so the home fragment is
        // attached as on a real launch.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Switching to another tab and back makes the home fragment current again before teardown,
        // so the final null check shows that destroy clears it.
        tap(main.get().findViewById(R.id.btn_jpin));
        tap(main.get().findViewById(R.id.btn_home));
        // The callbacks run in the order Android calls them. mCurrentFragment is static, so it
        // outlives the activity and can only be cleared by code run during this teardown.
        main.pause().stop().destroy();
        assertNull(BaseActivity.mCurrentFragment);
    }

    @Test
    public void homeShowsBannersNewestTendersEventsContactsAndTheVersionFlag() {
        // The buyer role decides the supplier and statistics entries checked below.
        login("13800000001", "Buyer1234");
        MainActivity main = launch(MainActivity.class);
        RecyclerView tenders = main.findViewById(R.id.tender_list);
        // The list fills asynchronously from the server, so the test waits for a known title
        // before it counts rows.
        waitUntil(() -> shownTexts(tenders).contains("办公楼钢材及水泥采购"));

        // The adapter count covers every tender loaded, not only the rows laid out on screen.
        assertEquals(5, tenders.getAdapter().getItemCount());
        // The banner view is a container whose first child is the pager, so this cast reaches the
        // pager to read its page count.
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banners.getAdapter().getCount());
        // the events' titles scroll in from a background loop
        waitUntil(() -> shownTexts(main.findViewById(R.id.event_layout)).contains("平台将于本周六凌晨进行系统升级。"));
        // The support number from the home response is read back through the same UserPrefsStore
        // instance the app writes to.
        assertEquals("400-800-0001", UserPrefsStore.getInstance(main).getTsTel());
        // the version's privacy flag "1" shows the first picture only; a buyer sees the supplier and statistics entries
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_zhengce).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.image_jiufen).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_find_supplier_access).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_view_all).getVisibility());

        // the third banner, 平台介绍, is a web page: tapping it opens that page
        banners.setCurrentItem(2, false);
        // settle is called so the page switch is handled before the pager is measured and laid
        // out.
        settle();
        // An explicit 1080x400 measure and layout gives the pages real positions, which the loop
        // below needs to find the page on screen.
        banners.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        banners.layout(0, 0, 1080, 400);
        for (int i = 0; i < banners.getChildCount(); i++) {
            // The current page is the child whose left edge equals the pager's scroll. For
            // example, with 1080 px pages and no margin, item 2 sits at left 2160 and
            // setCurrentItem(2) scrolls to 2160.
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                tap(banners.getChildAt(i));
            }
        }
        BaseWebViewActivity page = follow(main, BaseWebViewActivity.class);
        // The expected URL is the banner's path placed after the test server's URL, so the page
        // loads from the local server.
        assertEquals(server.url() + "www.platform.example/about/us.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void closingTheHomeScreenEndsItsEventLoop() {
        // Threads from earlier tests may still be alive, so the test compares against this
        // starting count instead of an absolute number.
        long before = titleLoops();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The loop's thread starts asynchronously after setup, hence the wait for exactly one
        // more.
        waitUntil(() -> titleLoops() == before + 1);
        home.pause().stop().destroy();
        // The wait only succeeds once the loop thread started by this activity has ended after
        // destroy.
        waitUntil(() -> titleLoops() == before);
    }

    /** The threads that scroll the home events' titles, of this test and earlier ones. */
    private static long titleLoops() {
        // Thread.getAllStackTraces takes a snapshot of every live thread. A thread counts once
        // when any frame in its stack is a method named runTitleLoop, whatever its class.
        return Thread.getAllStackTraces().values().stream()
                .filter(trace -> Arrays.stream(trace).anyMatch(frame -> frame.getMethodName().equals("runTitleLoop")))
                .count();
    }

    @Test
    public void keywordSearchListsMatchingTendersAndKeepsTheKeywordInHistory() {
        MainActivity main = launch(MainActivity.class);
        // The field with id edit_login on the home screen is what opens the search screen.
        tap(main.findViewById(R.id.edit_login));
        MainSearchActivity search = follow(main, MainSearchActivity.class);
        EditText input = search.findViewById(R.id.edit_search);
        input.setText("钢材");
        // Enter submits the typed keyword, and the search screen then starts the results screen
        // that follow picks up.
        pressEnter(input);

        RecyclerView list = follow(search, MainSupplierSearchActivity.class).findViewById(R.id.rv_list);
        // The results arrive asynchronously, so the test waits for the two matching tenders.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shownTexts(list).containsAll(List.of("办公楼钢材及水泥采购", "苏州厂区钢材公开采购")));
        // A new search screen reads the history afresh, so the keyword must have been stored
        // beyond the first search screen.
        MainSearchActivity again = launch(MainSearchActivity.class, new Intent().putExtra("search.type", "main"));
        // List equality means the history holds this keyword exactly once and nothing else.
        assertEquals(List.of("钢材"), shownTexts(again.findViewById(R.id.recyclerview_history)));
    }

    @Test
    public void aSearchWithoutMatchesClearsTheEarlierResults() {
        // The results screen is opened directly with the keyword extra, which skips the search
        // screen.
        MainSupplierSearchActivity results = launch(MainSupplierSearchActivity.class,
                new Intent().putExtra("search.str", "钢材"));
        RecyclerView list = results.findViewById(R.id.rv_list);
        // Waiting for the first two results makes the later zero count a clearing, not a list that
        // never filled.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        EditText input = results.findViewById(R.id.et_search);
        input.setText("没有这个招标");
        pressEnter(input);
        waitUntil(() -> results.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyKeywordSearchesNothing() {
        MainSearchActivity search = launch(MainSearchActivity.class, new Intent().putExtra("search.type", "main"));
        // Enter is pressed on an empty field: afterwards no activity has been started and the
        // screen stays open.
        pressEnter(search.findViewById(R.id.edit_search));
        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(!search.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp-xxhdpi")
    public void shareButtonShowsTheTendersCardAndSharesItThroughTheSystem() {
        MainSupplierSearchActivity results = launch(MainSupplierSearchActivity.class,
                new Intent().putExtra("search.str", "离心泵"));
        RecyclerView list = results.findViewById(R.id.rv_list);
        // getChildCount counts laid-out rows, and the keyword matches a single tender.
        waitUntil(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0).findViewById(R.id.btn_apply));
        // The apply button of the row opens the share card as a dialog, so the newest dialog is
        // that card.
        Dialog card = ShadowDialog.getLatestDialog();
        // the tender's name is on the card, not hidden under its picture
        assertTrue(shownWith(card.getWindow().getDecorView(), "离心泵询比价采购").getGlobalVisibleRect(new Rect()));
        // on a 1080 px phone the status band keeps its picture's 1240x529 shape across the 820 px card, and the
        // status and countdown on it stand apart
        assertEquals(820 * 529 / 1240, card.findViewById(R.id.bg_root).getHeight());
        // A strict inequality between the status text's right edge and the countdown's left edge
        // means the two never overlap.
        assertTrue(card.findViewById(R.id.tv_status_text).getRight() < card.findViewById(R.id.tv_time_down).getLeft());

        // Advancing the main looper's clock by 300 ms runs work posted with delays up to that long
        // before the share tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(card.findViewById(R.id.btn_share_to_friend));
        Intent chooser = shadowOf(results).getNextStartedActivity();
        // The app starts a chooser whose EXTRA_INTENT holds the real send intent. Unwrapping it
        // checks that the card is sent as a PNG image through ACTION_SEND.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertTrue(!card.isShowing());
    }

    private void pressEnter(View input) {
        // Only the key-down event is sent; settle then lets the screen handle it before the
        // caller's checks.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();
    }
}
