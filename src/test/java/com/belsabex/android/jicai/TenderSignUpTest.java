/*
 * Robolectric tests of signing up for tender packages and of a buyer's view of them. openDetail
 * opens ExclusiveDetailActivity for a tender id, waits for the 立即报名 text and taps the register
 * button. What follows depends on the login: a supplier confirms a dialog and reaches
 * ExclusiveSignUpListActivity, while a visitor gets a login prompt. Supplier tests end by checking
 * the fake server's "applies" records. The buyer test launches the package list directly with a
 * "point" extra and follows a package to its registrations or bids screen.
 */
package com.belsabex.android.jicai;

import static com.belsabex.android.jicai.TenderDetailTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing up for a tender package and a buyer's view of registrations and bids.
 */
public class TenderSignUpTest extends AppTestCase {

    private ExclusiveDetailActivity openDetail(String tenderId) {
        ExclusiveDetailActivity detail = launch(ExclusiveDetailActivity.class, new Intent().putExtra("tender_id", tenderId));
        // The register button is tapped only after the detail has loaded, which is shown by the
        // 立即报名 text appearing.
        waitUntil(() -> texts(detail).contains("立即报名"));
        tapShown(detail.findViewById(R.id.register_button));
        return detail;
    }

    @Test
    public void supplierSignsUpForAPackage() {
        login("13800000002", "Supplier1234");
        ExclusiveDetailActivity detail = openDetail("1");
        // The dialog's right button leads on to the package list that follow picks up.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.right_button));
        ExclusiveSignUpListActivity list = follow(detail, ExclusiveSignUpListActivity.class);
        RecyclerView packages = list.findViewById(R.id.view_sign_up_list);
        // Tender 1 has two packages, so the list is complete once it has two rows.
        waitUntil(() -> packages.getChildCount() == 2);
        tap(packages.getChildAt(0).findViewById(R.id.btn_register));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "报名成功".equals(latestToast()));
        // The sign-up must be stored as an apply for package 11 by company 2, not just announced
        // by the toast.
        assertTrue(server.records("applies").stream().anyMatch(a -> "11".equals(a.get("package_id")) && "2".equals(a.get("company_id"))));
    }

    /** An invitation not yet answered is offered from the tender's detail; refusing it shows 已拒绝 on its package. */
    @Test
    public void invitedSupplierDeclinesTheInvitation() {
        login("13800000002", "Supplier1234");
        // Tender 2 has an invitation that has not been answered yet, so its single package offers
        // a choice instead of a plain sign-up.
        ExclusiveDetailActivity detail = openDetail("2");
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.right_button));
        ExclusiveSignUpListActivity list = follow(detail, ExclusiveSignUpListActivity.class);
        RecyclerView packages = list.findViewById(R.id.view_sign_up_list);
        waitUntil(() -> packages.getChildCount() == 1);
        tapShown(packages.getChildAt(0).findViewById(R.id.btn_register));
        // The refuse button is found by its text in the dialog's window, not by an id.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拒绝");
        waitUntil(() -> "拒绝成功".equals(latestToast()));
        // The refusal is stored on package 21's apply as apply_status "2".
        assertTrue(server.records("applies").stream().anyMatch(a -> "21".equals(a.get("package_id")) && "2".equals(a.get("apply_status"))));
        // The row shows the refused state only after the list has reloaded, hence the wait.
        waitUntil(() -> shownTexts(packages).contains("已拒绝"));
    }

    @Test
    public void signingUpNeedsLogin() {
        // Without a login, the register tap shows a prompt dialog in place of the sign-up step.
        openDetail("1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录后可在线报名哦!", ((TextView) dialog.findViewById(R.id.message_text)).getText().toString());
    }

    @Test
    public void buyerSeesRegistrationsAndBids() {
        login("13800000001", "Buyer1234");
        // The extras are tender_id 1 with point 2 here, and tender 4 with point 3 below; the
        // screens reached are RegistrationInformationActivity and TenderInfoActivity respectively.
        ExclusiveSignUpListActivity list = launch(ExclusiveSignUpListActivity.class,
                new Intent().putExtra("tender_id", "1").putExtra("point", "2"));
        RecyclerView packages = list.findViewById(R.id.view_sign_up_list);
        waitUntil(() -> packages.getChildCount() == 2);
        // The second package's button is tapped, the one whose registrations include this company.
        tap(packages.getChildAt(1).findViewById(R.id.btn_register));
        RegistrationInformationActivity registrations = follow(list, RegistrationInformationActivity.class);
        waitUntil(() -> texts(registrations).contains("江南办公用品有限公司"));
        // Each registration line shows its time after a label and a colon.
        assertTrue(texts(registrations).contains("报名时间:2024-05-07 10:00"));

        ExclusiveSignUpListActivity bidList = launch(ExclusiveSignUpListActivity.class,
                new Intent().putExtra("tender_id", "4").putExtra("point", "3"));
        RecyclerView bidPackages = bidList.findViewById(R.id.view_sign_up_list);
        waitUntil(() -> bidPackages.getChildCount() == 1);
        tap(bidPackages.getChildAt(0).findViewById(R.id.btn_register));
        TenderInfoActivity bids = follow(bidList, TenderInfoActivity.class);
        // Both bidders must be listed before the time line is checked.
        waitUntil(() -> texts(bids).contains("申城机电设备有限公司") && texts(bids).contains("江南办公用品有限公司"));
        assertTrue(texts(bids).contains("报名时间:2024-04-02 11:00"));
    }
}
