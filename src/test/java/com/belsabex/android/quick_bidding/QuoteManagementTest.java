/*
 * Drives the quick-bidding screens that follow an offer through Robolectric against the test
 * server. Each test checks what a screen lists, which activity and extras it starts, which toast
 * it shows, or which records the server then holds. Most tests log in as the buyer or supplier 2,
 * launch one screen, wait for its list to reach a known row count, then tap views. Private helpers
 * open the three loaded lists, turn a date picker's year wheel and read text from views. Each
 * date-range screen is given an end year one before its start year. The export test starts the
 * requested service by hand from its recorded intent.
 */
package com.belsabex.android.quick_bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.belsabex.android.common.EnhanceTabLayout;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.quick_bidding.service.ICometService;
import com.bigkoo.pickerview.lib.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * Quick bidding after the offer: my quotes, a quote's detail, the quotes on my inquiry with export,
 * my inquiries, a supplier's evaluations, and an invoice for bought quote credits.
 */
@Config(qualifiers = "h1600dp")
public class QuoteManagementTest extends AppTestCase {

    @Test
    public void manageMyQuotesByStatus() {
        QuotationManagementActivity quotes = openMyQuotes();
        RecyclerView list = quotes.findViewById(R.id.report_recycler);
        // The tab's own view is tapped, rather than calling select() as other tests do, so the
        // tab's click handling runs; the visible-rect check confirms it lies on screen first.
        View chosen = ((EnhanceTabLayout) quotes.findViewById(R.id.enhance_tab)).getTabLayout().getTabAt(2).view; // 已选中
        assertTrue(chosen.getGlobalVisibleRect(new Rect()));
        tapShown(chosen);
        // Only one of supplier 2's two quotes is in this state, so the filtered list must settle
        // at a single row.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("电机采购询价", text(list.getChildAt(0), R.id.tv_content));
        // Tapping the quote row starts BiddingDetailActivity for its inquiry, with the id passed
        // as the string extra Biddingid, here 4.
        tap(list.getChildAt(0));
        Intent inquiry = shadowOf(quotes).getNextStartedActivity();
        assertEquals(BiddingDetailActivity.class.getName(), inquiry.getComponent().getClassName());
        assertEquals("4", inquiry.getStringExtra("Biddingid"));
    }

    @Test
    public void aStatusTabWithNoQuotesShowsAnEmptyList() {
        QuotationManagementActivity quotes = openMyQuotes();
        RecyclerView list = quotes.findViewById(R.id.report_recycler);
        ((EnhanceTabLayout) quotes.findViewById(R.id.enhance_tab)).getTabLayout().getTabAt(3).select(); // 未选中: none
        // The empty container turning visible shows that this tab's load has answered. Rows are
        // counted only after settle, so the count reflects the list after that answer.
        waitUntil(() -> quotes.findViewById(R.id.empty_container_ll).getVisibility() == View.VISIBLE);
        settle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void myQuotesRefuseAnEndDateBeforeTheStart() {
        login("13800000002", "Supplier1234");
        QuotationManagementActivity quotes = launch(QuotationManagementActivity.class);
        // The start keeps the picker's current year and the end moves back one year. The end
        // therefore lies before the start, and the screen must refuse it with a toast.
        pickDate(quotes, R.id.ll_start, 0);
        pickDate(quotes, R.id.ll_end, -1);
        assertEquals("开始时间需要小于结束时间", latestToast());
    }

    @Test
    public void quoteDetailShowsTheQuoteAndLeadsToTheSuppliersEvaluations() {
        login("13800000002", "Supplier1234");
        // The company id 2 given here is the one expected to reach the evaluations screen below as
        // company_id.
        InquiryDetailActivity detail = launch(InquiryDetailActivity.class, new Intent().putExtra("inquiry_id", "1")
                .putExtra("inquiry_company_id", "2").putExtra("Type", "2"));
        // The company name showing marks that the detail has loaded; only then are the other
        // fields checked together.
        waitUntil(() -> texts(detail).contains("申城机电设备有限公司"));
        assertTrue(texts(detail).containsAll(List.of("李供应/13800000002", "历史报价2次", "担保交易", "含税含运费，三天内到货。",
                "复印纸(得力A4 70g)", "资质证书.jpg")));
        tap(detail.findViewById(R.id.tv_detailed));
        Intent evaluations = shadowOf(detail).getNextStartedActivity();
        assertEquals(HistoricalEvaluationActivity.class.getName(), evaluations.getComponent().getClassName());
        assertEquals("2", evaluations.getStringExtra("company_id"));
    }

    @Test
    public void buyerSortsTheQuotesOnAnInquiryAndExportsThem() {
        login("13800000001", "Buyer1234");
        InquiryInfoActivity info = launch(InquiryInfoActivity.class, new Intent().putExtra("inquiry_id", "2"));
        RecyclerView list = info.findViewById(R.id.rv_data);
        // Both quotes on inquiry 2 must be listed before sorting, because the sort checks look
        // only at the first row.
        waitUntil(() -> list.getChildCount() == 2);
        tap(info.findViewById(R.id.price_sort_layout)); // lowest price first
        // Waiting on the first row's title lets the re-sorted list arrive asynchronously instead
        // of after a fixed delay.
        waitUntil(() -> "江南办公用品有限公司".equals(text(list.getChildAt(0), R.id.tv_title)));
        tap(info.findViewById(R.id.price_sort_layout)); // then highest first
        waitUntil(() -> "申城机电设备有限公司".equals(text(list.getChildAt(0), R.id.tv_title)));

        // Earlier recorded service starts are cleared, so the next started service found below is
        // the one the export tap asked for.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        tap(info.findViewById(R.id.text_right)); // 导出: its progress comes through the iComet service
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ICometService.class.getName(), started.getComponent().getClassName());
        // Robolectric records startService calls without running the service, so it is built from
        // the recorded intent and driven through create and startCommand by hand.
        ServiceController<ICometService> comet = Robolectric.buildService(ICometService.class, started).create().startCommand(0, 1);
        // The service is destroyed in finally, so a failed wait still tears it down.
        try {
            waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
            Intent file = shadowOf(info).getNextStartedActivity();
            assertEquals(FileDisplayActivity.class.getName(), file.getComponent().getClassName());
            // Only the extension of fileUrl is checked: the export must be a CSV file.
            assertTrue(file.getStringExtra("fileUrl").endsWith(".csv"));
        } finally {
            comet.destroy();
        }
    }

    @Test
    public void manageMyInquiriesAndDeleteADraft() {
        EnquiryManageActivity manage = openMyInquiries();
        RecyclerView list = manage.findViewById(R.id.rv_vertical_refresh);
        ((EnhanceTabLayout) manage.findViewById(R.id.tab_enquiry_layout)).getTabLayout().getTabAt(1).select(); // 草稿
        // The draft tab holds exactly one of buyer 1's four inquiries.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("水泥采购询价（草稿）", text(list.getChildAt(0), R.id.tv_enquiry_title));
        // On a draft row, tv_edit acts as the delete action.
        tap(list.getChildAt(0).findViewById(R.id.tv_edit)); // 删除
        waitUntil(() -> "删除成功".equals(latestToast()));
        // The server must no longer hold inquiry 3, the draft just deleted.
        assertTrue(server.records("inquiries").stream().noneMatch(x -> "3".equals(x.get("id"))));
    }

    @Test
    public void aStatusWithNoInquiriesListsNone() {
        EnquiryManageActivity manage = openMyInquiries();
        RecyclerView list = manage.findViewById(R.id.rv_vertical_refresh);
        ((EnhanceTabLayout) manage.findViewById(R.id.tab_enquiry_layout)).getTabLayout().getTabAt(4).select(); // 已成订单: none
        waitUntil(() -> list.getChildCount() == 0);
    }

    @Test
    public void myInquiriesRefuseAnEndDateBeforeTheStart() {
        login("13800000001", "Buyer1234");
        EnquiryManageActivity manage = launch(EnquiryManageActivity.class);
        pickDate(manage, R.id.ll_start_date, 0);
        pickDate(manage, R.id.ll_end_date, -1);
        assertEquals("开始时间需要小于结束时间", latestToast());
    }

    @Test
    public void suppliersPastEvaluations() {
        HistoricalEvaluationActivity evaluations = launch(HistoricalEvaluationActivity.class,
                new Intent().putExtra("company_id", "2"));
        // The first comment showing marks the load; the rating, the second comment and a timestamp
        // are then checked together.
        waitUntil(() -> texts(evaluations).contains("交货及时，质量可靠。"));
        assertTrue(texts(evaluations).containsAll(List.of("4.5", "服务态度好。", "2024-04-25 10:00:00")));
    }

    @Test
    public void requestAnInvoiceForBoughtQuoteCredits() {
        InvoiceReimbursementActivity purchases = openPurchases();
        tap(purchases.findViewById(R.id.hidden)); // 全选
        // Both purchases are now chosen, so the footer counts two.
        assertEquals("已选2条", text(purchases.getWindow().getDecorView(), R.id.primary_text));
        tap(purchases.findViewById(R.id.button));
        InputInvoiceActivity form = follow(purchases, InputInvoiceActivity.class);
        // Each field id pairs with the value at the same index in values, so the two arrays must
        // keep the same length and order.
        int[] fields = {R.id.edit_invoice_quick_bidding_taxpayer_identity_number, R.id.edit_invoice_quick_bidding_invoice_title,
                R.id.edit_invoice_quick_bidding_bank_deposit, R.id.edit_invoice_quick_bidding_bank_account,
                R.id.edit_invoice_quick_bidding_register_address, R.id.edit_invoice_quick_bidding_register_phone,
                R.id.edit_invoice_quick_bidding_city_receive_address, R.id.edit_invoice_quick_bidding_city_receive_reciver,
                R.id.edit_invoice_quick_bidding_city_receive_phone};
        String[] values = {"91310000MA1K000002", "申城机电设备有限公司", "招商银行上海分行", "6214830000000002", "科技路102号",
                "021-60000002", "科技路102号", "李供应", "13800000002"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) form.findViewById(fields[i])).setText(values[i]);
        }
        // The city field opens a picker, which is confirmed through its 确定 button found by text
        // among the content views.
        tap(form.findViewById(R.id.edit_invoice_quick_bidding_city));
        tap(find(form.findViewById(android.R.id.content), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())));
        tap(form.findViewById(R.id.btn_submit));
        waitUntil(form::isFinishing);
        assertEquals("开票成功", latestToast());
        // The purchases screen finishes together with the form once the invoice is accepted.
        assertTrue(purchases.isFinishing());
        // The newest invoice is the last record. Its total_price, 350.0, is the two purchases 200
        // + 150, stored as a string.
        Map<String, Object> invoice = server.records("invoices").get(server.records("invoices").size() - 1);
        assertEquals("申城机电设备有限公司", invoice.get("invoice_title"));
        assertEquals("350.0", invoice.get("total_price"));
    }

    @Test
    public void purchasesListedAgainOnReturnAreNoLongerChosen() {
        login("13800000002", "Supplier1234");
        // A controller is kept, unlike with launch, so the activity can later be paused and
        // resumed.
        ActivityController<InvoiceReimbursementActivity> controller = Robolectric.buildActivity(InvoiceReimbursementActivity.class).setup();
        InvoiceReimbursementActivity purchases = controller.get();
        RecyclerView rows = purchases.findViewById(R.id.form_list);
        waitUntil(() -> rows.getChildCount() == 2);
        tap(purchases.findViewById(R.id.hidden)); // 全选: 350 元
        controller.pause().resume(); // away and back: the purchases are loaded again, none chosen
        settle();
        tap(purchases.findViewById(R.id.button));
        // Nothing is chosen after the reload, so the amount falls below the 300 minimum and the
        // same refusal as in the single-purchase test appears.
        assertEquals("开票金额必须大于300元", latestToast());
    }

    @Test
    public void anInvoiceUnder300IsRefused() {
        InvoiceReimbursementActivity purchases = openPurchases();
        // 200 alone is below the 300 minimum, so the button shows the refusal toast.
        tap(((RecyclerView) purchases.findViewById(R.id.form_list)).getChildAt(0)); // one purchase of 200 元
        tap(purchases.findViewById(R.id.button));
        assertEquals("开票金额必须大于300元", latestToast());
    }

    @Test
    public void theFirstEmptyInvoiceFieldIsReported() {
        login("13800000002", "Supplier1234");
        // The form takes the chosen purchases from invoice_ids as a JSON array of id objects, here
        // purchase 1 alone.
        InputInvoiceActivity form = launch(InputInvoiceActivity.class, new Intent().putExtra("invoice_ids", "[{\"id\":\"1\"}]"));
        ((TextView) form.findViewById(R.id.edit_invoice_quick_bidding_invoice_title)).setText("申城机电设备有限公司");
        // Only the title is filled, and the taxpayer number is expected to be the first field
        // reported as empty.
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("纳税人识别号为空", latestToast());
    }

    @Test
    public void aClearedInvoiceFieldCountsAsEmpty() {
        login("13800000002", "Supplier1234");
        InputInvoiceActivity form = launch(InputInvoiceActivity.class, new Intent().putExtra("invoice_ids", "[{\"id\":\"1\"}]"));
        TextView taxpayer = form.findViewById(R.id.edit_invoice_quick_bidding_taxpayer_identity_number);
        taxpayer.setText("91310000MA1K000002");
        // Typing a value and then clearing it checks that the field is read at submit time, so the
        // removed value still counts as empty.
        taxpayer.setText("");
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("纳税人识别号为空", latestToast());
    }

    @Test
    public void invoicesRefuseAnEndDateBeforeTheStart() {
        InvoiceReimbursementActivity purchases = openPurchases();
        pickDate(purchases, R.id.start_layout, 0);
        pickDate(purchases, R.id.end_layout, -1);
        assertEquals("开始时间需要小于结束时间", latestToast());
    }

    /** Buyer 1's four inquiries, loaded. */
    private EnquiryManageActivity openMyInquiries() {
        login("13800000001", "Buyer1234");
        EnquiryManageActivity manage = launch(EnquiryManageActivity.class);
        RecyclerView list = manage.findViewById(R.id.rv_vertical_refresh);
        // Four rows means all of buyer 1's inquiries loaded under the default tab.
        waitUntil(() -> list.getChildCount() == 4);
        return manage;
    }

    /** Supplier 2's two quotes, loaded. */
    private QuotationManagementActivity openMyQuotes() {
        login("13800000002", "Supplier1234");
        QuotationManagementActivity quotes = launch(QuotationManagementActivity.class);
        RecyclerView list = quotes.findViewById(R.id.report_recycler);
        waitUntil(() -> list.getChildCount() == 2);
        return quotes;
    }

    /** Supplier 2's purchases of quote credits (200 and 150 元, not invoiced), loaded. */
    private InvoiceReimbursementActivity openPurchases() {
        login("13800000002", "Supplier1234");
        InvoiceReimbursementActivity purchases = launch(InvoiceReimbursementActivity.class);
        RecyclerView rows = purchases.findViewById(R.id.form_list);
        waitUntil(() -> rows.getChildCount() == 2);
        return purchases;
    }

    /** Opens the date picker behind the field, turns its year by the given number of years, and confirms. */
    private void pickDate(Activity screen, int field, int years) {
        tap(screen.findViewById(field));
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The picker is taken as the last child of the content view, where it is expected to
        // appear after the tap.
        View picker = content.getChildAt(content.getChildCount() - 1);
        // The first WheelView found in the picker is treated as the year wheel.
        WheelView year = (WheelView) find(picker, v -> v instanceof WheelView);
        // An offset of 0 keeps the current year; -1 selects the year before.
        year.setCurrentItem(year.getCurrentItem() + years);
        tap(find(picker, v -> v instanceof TextView && "确认".contentEquals(((TextView) v).getText())));
    }

    private static List<String> texts(Activity screen) {
        // Texts are read from the window's decor view, the root that contains the content view.
        return shownTexts(screen.getWindow().getDecorView());
    }

    private static String text(View root, int id) {
        // This throws a ClassCastException if the view is not a TextView, and a
        // NullPointerException if the id is absent under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
