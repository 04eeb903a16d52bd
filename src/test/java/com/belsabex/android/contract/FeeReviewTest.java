/*
 * Drives the tender sign-up review screen and checks its bid-document fee dialog against the fake
 * server. Each test launches ReviewListActivity with tender and package extras and waits until the
 * ViewPager has an adapter. It then moves to page index 1, the fee page, and opens the dialog from
 * the "确认标书费" row. The first test checks the payer and amount, that confirming in the dialog's
 * starting state is refused with a toast, and that ticking cb_results lets the confirm set the
 * first payment record's status to "2". The second test switches the page's package tab and checks
 * that the dialog title follows it.
 */
package com.belsabex.android.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A purchaser reviews a supplier's bid-document fee payment, as the tender's sign-up list opens it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeeReviewTest extends AppTestCase {

    @Test
    public void purchaserApprovesAFeePaymentAfterARefusedRejection() {
        login("13800000001", "Buyer1234");
        ReviewListActivity review = launch(ReviewListActivity.class, new Intent()
                .putExtra("tender_id", "1").putExtra("package_id", "12").putExtra("package_code", "2"));
        // ViewPager ignores setCurrentItem while it has no adapter, so the page switch below would
        // silently stay on page 0 without this wait.
        waitUntil(() -> ((ViewPager) review.findViewById(R.id.vp)).getAdapter() != null);
        ((ViewPager) review.findViewById(R.id.vp)).setCurrentItem(1);
        settle();
        // The sign-up time row only appears once the fee page has loaded its list from the server,
        // so this also proves the page switch took effect.
        assertNotNull(ContractSigningTest.shown(review, "报名时间：2024-05-07 10:00"));
        tap(ContractSigningTest.shown(review, "确认标书费"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("缴费单位：江南办公用品有限公司", ContractSigningTest.textOf(dialog, R.id.tv_unit));
        assertEquals("投标文件费：200元", ContractSigningTest.textOf(dialog, R.id.tv_price));

        // The first confirm is expected to fail validation, because the dialog starts in the state
        // that needs a reason.
        tapShown(dialog.findViewById(R.id.dialog_query_queding));
        assertEquals("请填写不通过原因", latestToast());
        tapShown(dialog.findViewById(R.id.cb_results));
        tapShown(dialog.findViewById(R.id.dialog_query_queding));
        waitUntil(() -> "审核成功".equals(latestToast()));
        // Status "2" on the only payment the test touches is how the server records an approved
        // fee.
        assertEquals("2", server.records("payments").get(0).get("status"));
    }

    @Test
    public void reviewDialogNamesThePackageOfTheChosenTab() {
        login("13800000001", "Buyer1234");
        ReviewListActivity review = launch(ReviewListActivity.class, new Intent()
                .putExtra("tender_id", "1").putExtra("package_id", "11"));
        waitUntil(() -> ((ViewPager) review.findViewById(R.id.vp)).getAdapter() != null);
        ((ViewPager) review.findViewById(R.id.vp)).setCurrentItem(1);
        settle();
        // the bid-document fee page opens on package 1; the purchaser switches it to package 2
        Fragment page = review.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "2".equals(f.requireArguments().getString("type"))).findFirst().get();
        ((TabLayout) page.requireView().findViewById(R.id.tab_custom)).getTabAt(1).select();
        settle();
        tap(ContractSigningTest.shown(review, "确认标书费"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The title is prefixed with the code of the tab's package, so "2" here shows that the
        // dialog read the selected tab and not the launch extra.
        assertEquals("2 确认投标文件费", ContractSigningTest.textOf(ShadowDialog.getLatestDialog(), R.id.tv_title));
    }
}
