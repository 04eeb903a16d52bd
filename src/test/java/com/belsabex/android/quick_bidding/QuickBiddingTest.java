/*
 * Exercises the supplier side of quick bidding against the test server, on a tall h1600dp screen.
 * QuickBiddingActivity lists inquiries, re-sorts them by tab, and filters them by search text and
 * by a category returned from ClassSuppliesNewActivity. Buying quote credits goes through two
 * popups to PayModeActivity, logs the purchase when the list screen resumes, then uploads a
 * payment voucher. BiddingDetailActivity leads to ImmediatelyOfferActivity, where row prices are
 * computed and pictures are added through pickPictures before submitting, and
 * QuotationManagementActivity reopens a submitted quote for editing. The helper methods read and
 * change the server's records.
 */
package com.belsabex.android.quick_bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.login.ClassSuppliesNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Quick bidding, supplier side: browse inquiries, buy quote credits, an inquiry's detail, offer, edit it. */
@Config(qualifiers = "h1600dp")
public class QuickBiddingTest extends AppTestCase {

    @Test
    public void browseSortsSearchesAndFiltersInquiries() {
        login("13800000002", "Supplier1234");
        QuickBiddingActivity screen = launch(QuickBiddingActivity.class);
        RecyclerView list = screen.findViewById(R.id.quick_bidding_recycler);
        // assertTitles compares the adapter's data, not the rendered rows, so inquiries scrolled
        // off screen still count.
        assertTitles(list, List.of("螺纹钢采购询价", "复印纸采购询价", "离心泵采购询价", "电机采购询价"));

        tap(screen.findViewById(R.id.second_tab)); // 即将截止: the earliest deadline first
        assertTitles(list, List.of("电机采购询价", "离心泵采购询价", "复印纸采购询价", "螺纹钢采购询价"));

        EditText search = screen.findViewById(R.id.quick_inquiry_search_edit);
        search.setText("复印纸");
        // The search runs when an Enter key-down is dispatched to the field, as a keyboard's
        // action key would send.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTitles(list, List.of("复印纸采购询价"));

        // The search text is cleared first, so the category filter is checked on its own rather
        // than combined with 复印纸.
        search.setText("");
        tap(screen.findViewById(R.id.quick_bidding_category));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ClassSuppliesNewActivity.class.getName(), picker.getComponent().getClassName());
        // receiveResult delivers the category picker's answer to the screen as if 螺纹钢 had been
        // chosen there.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("flagCunt", "3").putExtra("selectId", "30101").putExtra("selectStr", "螺纹钢"));
        assertTitles(list, List.of("螺纹钢采购询价"));
        assertEquals("螺纹钢", ((TextView) screen.findViewById(R.id.quick_bidding_category)).getText().toString());
    }

    @Test
    public void buyQuoteCreditsThenUploadTheVoucher() throws IOException {
        login("13800000003", "Supplier1234");
        // The company is left with no quote credits, so tapping 报价 opens the purchase popups
        // instead of the offer page.
        company("3").put("quote_times", "0");
        // A controller is kept instead of using launch, so the same activity can be paused and
        // resumed later in the test.
        ActivityController<QuickBiddingActivity> controller = Robolectric.buildActivity(QuickBiddingActivity.class).setup();
        QuickBiddingActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.quick_bidding_recycler);
        waitUntil(() -> list.getChildCount() > 0);
        tap(list.getChildAt(0).findViewById(R.id.tv_quote));

        View packages = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(((ViewGroup) packages.findViewById(R.id.pay_options)).getChildAt(0)); // 购买10次报价
        View ways = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("线下转账", ((TextView) ways.findViewById(R.id.option_4)).getText().toString());
        tap(ways.findViewById(R.id.option_4));
        PayModeActivity bank = follow(screen, PayModeActivity.class);
        assertTrue(shownTexts(bank.getWindow().getDecorView()).contains("开户银行: 招商银行上海分行"));

        // The log count is taken before resuming, so the new purchase log is the record at index
        // logs.
        int logs = server.records("quoteLogs").size();
        controller.pause().resume(); // back from the transfer page: the purchase is logged
        waitUntil(() -> server.records("quoteLogs").size() == logs + 1);
        settle();
        UploadPayCredentialsActivity upload = follow(screen, UploadPayCredentialsActivity.class);
        pickPictures(upload, upload.findViewById(R.id.rl_pic), 1);
        tap(upload.findViewById(R.id.btn_submit));
        waitUntil(upload::isFinishing);
        assertEquals("上传成功", latestToast());
        Map<String, Object> log = server.records("quoteLogs").get(logs);
        // The first package, tapped above, was the 10-quote one, so the log records buy_times
        // "10".
        assertEquals("10", log.get("buy_times"));
        // file_url must hold the stored path of the uploaded voucher, which starts with group1/.
        assertTrue(String.valueOf(log.get("file_url")).startsWith("group1/"));
    }

    @Test
    public void inquiryDetailShowsItsTabsAndLeadsToTheOffer() {
        login("13800000002", "Supplier1234");
        BiddingDetailActivity detail = launch(BiddingDetailActivity.class,
                new Intent().putExtra("Biddingid", "1").putExtra("quoteCount", "5"));
        List<String> shown = shownTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("螺纹钢采购询价", "报价中", "立即报价", "联系人:  张采购", "螺纹钢")));
        assertFalse(shown.contains("暂无询价物资"));
        ((ViewPager2) detail.findViewById(R.id.viewpager2)).setCurrentItem(2, false);
        settle();
        assertTrue(shownTexts(detail.getWindow().getDecorView()).contains("请按要求报价，含税含运费。"));

        tap(detail.findViewById(R.id.imm_offer_action));
        Intent offer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImmediatelyOfferActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("1", offer.getStringExtra("Biddingid"));
    }

    @Test
    public void submitAnOfferWithPricesAndAPicture() throws IOException {
        ImmediatelyOfferActivity offer = openOffer();
        View row = priceRow(offer);
        ((EditText) row.findViewById(R.id.et_no_tax_price)).setText("100");
        ((EditText) row.findViewById(R.id.et_tax)).setText("13");
        // A net price of 100 with 13 in the tax field fills the tax-inclusive field with 113 on
        // its own.
        assertEquals("113", ((EditText) row.findViewById(R.id.et_tax_price)).getText().toString());
        GridView grid = offer.findViewById(R.id.reported_photo);
        pickPictures(offer, grid.getChildAt(0).findViewById(R.id.item_pic_add), 1);

        int quotes = server.records("quotes").size();
        tap(offer.findViewById(R.id.btn_reported_submit));
        waitUntil(offer::isFinishing);
        assertEquals("报价成功", latestToast());
        Map<String, Object> quote = server.records("quotes").get(quotes);
        assertEquals("1", quote.get("inquiry_id"));
        // Worked total: the tax-inclusive 113 times inquiry 1's 50 t is 5650, stored with two
        // decimals.
        assertEquals("5650.00", quote.get("total_amount"));
        assertTrue(String.valueOf(((Map<?, ?>) quote.get("qualifications_src")).get("url")).contains("group1/"));
    }

    @Test
    public void anEmptyPriceDisablesSubmit() {
        ImmediatelyOfferActivity offer = openOffer();
        View row = priceRow(offer);
        ((EditText) row.findViewById(R.id.et_no_tax_price)).setText("100");
        ((EditText) row.findViewById(R.id.et_tax)).setText("13");
        assertTrue(offer.findViewById(R.id.btn_reported_submit).isEnabled());
        ((EditText) row.findViewById(R.id.et_tax_price)).setText("");
        // Clearing only the tax-inclusive price disables submit, even though the net price and tax
        // fields still hold values.
        assertFalse(offer.findViewById(R.id.btn_reported_submit).isEnabled());
    }

    @Test
    public void aThirdDecimalIsDropped() {
        EditText price = priceRow(openOffer()).findViewById(R.id.et_no_tax_price);
        price.setText("12.345");
        // Extra decimals are cut, not rounded: 12.345 becomes 12.34, where rounding would give
        // 12.35.
        assertEquals("12.34", price.getText().toString());
    }

    @Test
    public void noNinthPictureCanBeAdded() throws IOException {
        ImmediatelyOfferActivity offer = openOffer();
        GridView grid = offer.findViewById(R.id.reported_photo);
        // All eight pictures are picked in one round through the album.
        pickPictures(offer, grid.getChildAt(0).findViewById(R.id.item_pic_add), 8);
        assertEquals(8, grid.getAdapter().getCount());
        assertNotNull(grid.getAdapter().getItem(7)); // the eighth tile is a picture: no add tile is left
    }

    @Test
    public void editASubmittedQuote() {
        login("13800000002", "Supplier1234");
        QuotationManagementActivity quotes = launch(QuotationManagementActivity.class);
        RecyclerView list = quotes.findViewById(R.id.report_recycler);
        // This supplier has two submitted quotes, and row 0 is the one on 复印纸采购询价.
        waitUntil(() -> list.getChildCount() == 2);
        tap(list.getChildAt(0).findViewById(R.id.tv_reimburse)); // 修改报价 on 复印纸采购询价
        ImmediatelyOfferActivity edit = follow(quotes, ImmediatelyOfferActivity.class);
        RecyclerView rows = edit.findViewById(R.id.rv_reported_inquiry);
        // The test waits until both rows exist and the first row's price is prefilled from the
        // saved quote (120), so the edit below is not overwritten when the saved data arrives.
        waitUntil(() -> rows.getChildCount() == 2
                && "120".equals(((EditText) rows.getChildAt(0).findViewById(R.id.et_tax_price)).getText().toString()));
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_tax_price)).setText("125");
        tap(edit.findViewById(R.id.btn_reported_submit));
        waitUntil(edit::isFinishing);
        assertEquals("修改报价成功", latestToast());
        // quotes record 0 is the edited quote; its first product's unit_price must now be "125".
        Map<?, ?> paper = (Map<?, ?>) ((List<?>) server.records("quotes").get(0).get("quote_product")).get(0);
        assertEquals("125", paper.get("unit_price"));
        // the quote's picture, prefilled in the form, is sent back and kept
        assertEquals(List.of("group1/M00/seed/quote_1.jpg"), ((Map<?, ?>) server.records("quotes").get(0).get("qualifications_src")).get("url"));
    }

    /** The offer page of inquiry 1 (one product, 50 t) for supplier 2, its product loaded. */
    private ImmediatelyOfferActivity openOffer() {
        login("13800000002", "Supplier1234");
        ImmediatelyOfferActivity offer = launch(ImmediatelyOfferActivity.class, new Intent().putExtra("Biddingid", "1"));
        RecyclerView rows = offer.findViewById(R.id.rv_reported_inquiry);
        // One row appears once inquiry 1's single product has loaded.
        waitUntil(() -> rows.getChildCount() == 1);
        return offer;
    }

    private static View priceRow(Activity offer) {
        // Only row 0 is needed because inquiry 1 has a single product.
        return ((RecyclerView) offer.findViewById(R.id.rv_reported_inquiry)).getChildAt(0);
    }

    /** Taps the view that opens the picture chooser, picks 相册, and answers the system picker with new pictures. */
    private void pickPictures(FragmentActivity activity, View opener, int count) throws IOException {
        tap(opener);
        DialogFragment chooser = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("avatar");
        tap(chooser.requireDialog().findViewById(R.id.avatar_album_button));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("picked", ".png");
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
            // Without EXTRA_PICK_IMAGES_MAX on the picker intent, the answer is a single URI in
            // setData, so with count above 1 only the last file survives. With the extra, URIs go
            // into ClipData, which is created for the first file and appended to for each later
            // one.
            if (!picker.hasExtra(MediaStore.EXTRA_PICK_IMAGES_MAX)) { // a single pick
                data.setData(Uri.fromFile(file));
            } else if (data.getClipData() == null) {
                data.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
            } else {
                data.getClipData().addItem(new ClipData.Item(Uri.fromFile(file)));
            }
        }
        // receiveResult answers the picker intent the activity started, so the result reaches the
        // activity's own request.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, data);
        // settle lets the activity finish handling the result before the caller reads the grid.
        settle();
    }

    /** Waits until the list holds these inquiries, top to bottom. */
    private void assertTitles(RecyclerView list, List<String> expected) {
        // waitUntil signals a time-out with an AssertionError. Asserting again with assertEquals
        // replaces that error with one showing the expected and actual titles.
        try {
            waitUntil(() -> expected.equals(titles(list)));
        } catch (AssertionError timedOut) {
            assertEquals(expected, titles(list));
        }
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Titles are read from the adapter's items, cast to the inquiry list bean, and a null item
        // list counts as an empty list.
        List<Object> rows = ((CommonRecyclerAdapter<Object>) list.getAdapter()).getItems();
        for (Object row : rows == null ? List.of() : rows) {
            titles.add(((com.zalbelia.retrofit_http_library.models.common.InquiryListForAppResult.DataBeanX
                    .InquiryListBean.DataBean) row).getTitle());
        }
        return titles;
    }

    private Map<String, Object> company(String id) {
        // The returned map is the server's own company record, so a put on it, as in the credits
        // test, changes what the server answers afterwards.
        return server.records("companies").stream().filter(c -> id.equals(c.get("company_id"))).findFirst().get();
    }
}
