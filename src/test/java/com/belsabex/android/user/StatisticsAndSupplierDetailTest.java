/*
 * Drives the procurement statistics screens and the supplier detail screen, each test signed in
 * and reading the test server's seeded records. pickPeriod is the shared step: it opens the date
 * popup, sets the year by its label, chooses either the whole year or one month, and confirms.
 * After it, each test waits for the totals to change. The chart tests go from the company ranking
 * to a company's projects to one project's tenders, and check the size of the shared picture; the
 * supplier tests check the call dialog and the winning-record tab, and that a blank phone number
 * brings up no call dialog.
 */
package com.belsabex.android.user;

import static com.belsabex.android.homePage.ResultsAndSuppliersTest.row;
import static com.belsabex.android.homePage.ResultsAndSuppliersTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.ScrollView;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.belsabex.android.common.EnhanceTabLayout;
import com.belsabex.android.homePage.TobtnClinchDetailActivity;
import com.belsabex.android.user.activity.SupoliersDetailActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** Procurement statistics charts and a supplier's details. */
public class StatisticsAndSupplierDetailTest extends AppTestCase {

    /** Picks a period in the date popup the tap on the date opened; month 0 keeps the whole year. */
    private void pickPeriod(View date, String year, int month) {
        tap(date);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker years = popup.findViewById(R.id.year_picker);
        // The value set is the label's position among the displayed values, so it lands on that
        // label when the picker's values start at 0; a label that is not shown gives -1.
        years.setValue(Arrays.asList(years.getDisplayedValues()).indexOf(year));
        if (month > 0) {
            // The month mode is chosen before the month picker is set.
            tap(popup.findViewById(R.id.rb_month));
            ((NumberPicker) popup.findViewById(R.id.month_picker)).setValue(month - 1);
        } else {
            tap(popup.findViewById(R.id.rb_year));
        }
        tap(popup.findViewById(R.id.btn_confirm));
    }

    @Test
    public void chartsRankCompaniesByPeriodAndOpenACompanysProjectDetail() {
        login("13800000001", "Buyer1234");
        UserStatisticsChartsActivity charts = launch(UserStatisticsChartsActivity.class);
        pickPeriod(charts.findViewById(R.id.collect_tender_chart_date_text), "2024年", 0);
        // Over the whole of 2024 the buyer's tenders total 4.
        waitUntil(() -> texts(charts).contains("共计发标 4 笔"));
        assertTrue(texts(charts).contains("苏州精工材料有限公司"));
        // the money trend of 2024 in 万: May's three tenders, 2,300,000 yuan
        LineChart trend = charts.findViewById(R.id.beans_count_line_chart);
        // Entry 4 counts from January at 0, so it is May; 2,300,000 yuan / 10,000 = 230 in 万,
        // within 0.001.
        assertEquals(230f, trend.getData().getDataSetByIndex(0).getEntryForIndex(4).getY(), 0.001f);
        // Narrowing to May 2024 drops the count from 4 to 3 and labels the period 2024年5月.
        pickPeriod(charts.findViewById(R.id.collect_tender_chart_date_text), "2024年", 5);
        waitUntil(() -> texts(charts).contains("共计发标 3 笔"));
        assertTrue(texts(charts).contains("2024年5月"));

        tap(row(charts.findViewById(R.id.item_recyclerview), "华东建设集团有限公司"));
        // A ranked company opens another statistics screen of the same class, listing that
        // company's projects.
        UserStatisticsChartsActivity company = follow(charts, UserStatisticsChartsActivity.class);
        waitUntil(() -> texts(company).contains("浦东新区办公楼建设项目"));
        tap(row(company.findViewById(R.id.item_recyclerview), "浦东新区办公楼建设项目"));
        UserProjectDetailStatisticsActivity project = follow(company, UserProjectDetailStatisticsActivity.class);
        waitUntil(() -> texts(project).contains("办公楼钢材及水泥采购"));
        assertTrue(texts(project).contains("浦东新区办公楼建设项目"));
        // the project's tenders of the period, May 2024; over the year, also April's, won at 150,000 yuan (15.00万)
        assertFalse(texts(project).contains("办公用品竞争性谈判采购"));
        // Widening the project's period from May to the whole year brings April's tender into the
        // list.
        pickPeriod(project.findViewById(R.id.tv_date), "2024年", 0);
        waitUntil(() -> texts(project).contains("办公用品竞争性谈判采购"));
        assertTrue(shownTexts(project.findViewById(R.id.rv_userstatistics)).contains("15.00万"));
    }

    /**
     * Native graphics makes the views draw real pixels, so the shared picture can be decoded and
     * measured.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chartsShareTheirPageOnce() throws IOException {
        login("13800000001", "Buyer1234");
        UserStatisticsChartsActivity charts = launch(UserStatisticsChartsActivity.class);
        pickPeriod(charts.findViewById(R.id.collect_tender_chart_date_text), "2024年", 0);
        waitUntil(() -> texts(charts).contains("共计发标 4 笔"));
        // the money label, lifted by half its height, leaves the count's text uncovered
        View count = charts.findViewById(R.id.do_everything_text);
        // Only the count's bottom padding may lie under the 资质等级 view; its text must end above
        // that view's top.
        assertTrue(charts.findViewById(R.id.资质等级).getTop() >= count.getBottom() - count.getPaddingBottom());

        tap(charts.findViewById(R.id.trend_chart_share_img));
        // Running 300 ms of the main looper lets the work posted by the tap run before the popup
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.second_ll));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT, and the picture's Uri is that
        // intent's EXTRA_STREAM.
        Uri picture = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // the shared picture is the bar above the page, then the whole page once
        BufferedImage shared = ImageIO.read(charts.getContentResolver().openInputStream(picture));
        ScrollView page = charts.findViewById(R.id.charts_page_scroll);
        View bar = (View) charts.findViewById(R.id.trend_chart_share_img).getParent();
        // The scroll view's child is measured, not the scroll view, so the picture covers the full
        // page, not just its visible part, and not twice.
        assertEquals(bar.getHeight() + page.getChildAt(0).getHeight(), shared.getHeight());
    }

    @Test
    public void aCompanyWithOneProjectOffersNoOtherToChoose() {
        login("13800000004", "Both12345");
        UserProjectDetailStatisticsActivity project = launch(UserProjectDetailStatisticsActivity.class, new Intent()
                .putExtra("company_id", "4").putExtra("item_id", "3").putExtra("selectYear", 2024));
        waitUntil(() -> texts(project).contains("苏州厂区扩建项目"));
        tap(project.findViewById(R.id.tv_project_name));
        // With a single project the name tap shows this toast in place of a project choice.
        assertEquals("只有一个项目,无法选择其他项目", latestToast());
    }

    @Test
    public void supplierDetailShowsItsInfoAndWinningRecords() {
        login("13800000001", "Buyer1234");
        SupoliersDetailActivity detail = launch(SupoliersDetailActivity.class, new Intent().putExtra("Company_id", "2"));
        // The contact's mobile 13800000002 is shown on the page; the number dialled below is the
        // company's line.
        waitUntil(() -> texts(detail).contains("联系人电话: 13800000002"));
        assertTrue(texts(detail).contains("申城机电设备有限公司"));
        assertTrue(texts(detail).contains("交流电机"));
        // 呼叫 dials the company's number
        tap(detail.findViewById(R.id.sup_call_line));
        // The button with the cancel id carries the 呼叫 label, so it is checked before it is
        // tapped.
        Button call = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_cancel);
        assertEquals("呼叫", call.getText().toString());
        tap(call);
        assertEquals("tel:021-60000002", shadowOf(detail).getNextStartedActivity().getDataString());

        // the record tab is picked, and 基本信息 stays in view beside it
        tapText(detail.findViewById(R.id.tabs), "历史中标(成交)记录");
        // A scroll of 0 means the tab strip did not move to reach the record tab.
        assertEquals(0, ((EnhanceTabLayout) detail.findViewById(R.id.tabs)).getTabLayout().getScrollX());
        // the winning record: the won bid, dated by the tender's publication
        View won = row(detail.findViewById(R.id.rv_stratify_list), "办公用品竞争性谈判采购");
        assertTrue(shownTexts(won).contains("2024-04-01发布"));
        tap(won);
        Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals(TobtnClinchDetailActivity.class.getName(), record.getComponent().getClassName());
        // The record opens by the tender's id, passed as the Tobtnid extra.
        assertEquals("1", record.getStringExtra("Tobtnid"));

        // the company whose bid on it lost has no winning record
        SupoliersDetailActivity lost = launch(SupoliersDetailActivity.class, new Intent().putExtra("Company_id", "3"));
        waitUntil(() -> texts(lost).contains("江南办公用品有限公司"));
        // Settling after the name appears lets the records load finish, so the absence below is
        // not just a list not yet filled.
        settle();
        assertFalse(texts(lost).contains("办公用品竞争性谈判采购"));
    }

    @Test
    public void aSupplierWithoutAPhoneNumberOffersNoCall() {
        login("13800000001", "Buyer1234");
        // The second company record's phone is blanked before the screen loads.
        server.records("companies").get(1).put("company_phone", "");
        SupoliersDetailActivity detail = launch(SupoliersDetailActivity.class, new Intent().putExtra("Company_id", "2"));
        waitUntil(() -> texts(detail).contains("联系人电话: 13800000002"));
        // The latest dialog is captured before the tap; if the same one is still latest after it,
        // the tap opened none.
        Dialog shown = ShadowDialog.getLatestDialog();
        tap(detail.findViewById(R.id.sup_call_line));
        assertSame(shown, ShadowDialog.getLatestDialog());
    }
}
