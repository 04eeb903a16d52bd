package com.belsabex.android.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belsabex.android.AppTestCase;
import com.belsabex.android.R;
import com.belsabex.android.login.EnterpriseCertificationActivity;
import com.dpizarro.uipicker.library.picker.PickerUI;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

import download.FileDirs;

/** Real-name and bank details, the bank micro-payment, signing the agreement, the results per role. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContractSigningTest extends AppTestCase {

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String textOf(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The screen's view showing this text, once laid out (lists fill their rows on layout); null if none. */
    static View shown(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return shownWith(root, text);
    }

    /** Chooses the item at this position in the bottom picker (PickerPopup) that tapping field opened. */
    private void pick(View field, int position) {
        tap(field);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((PickerUI) popup.findViewById(R.id.picker)).slide(position);
        tap(popup.findViewById(R.id.btn_confirm));
    }

    /**
     * Makes the buyer's company (company 1) one just approved, with no agreement yet, logs in as the buyer and follows
     * the login to its role's signing status, where its agreement to sign is drawn up.
     */
    private SignedRoleResultActivity loginUnsigned() {
        // its agreement's record emptied, as if never drawn up
        server.records("contracts").stream().filter(k -> "1".equals(k.get("company_id"))).forEach(Map::clear);
        SignedRoleResultActivity role = follow(login("13800000001", "Buyer1234"), SignedRoleResultActivity.class);
        waitFor(role, "待签署");
        return role;
    }

    private Map<String, Object> auth(String companyId) {
        return server.records("auths").stream().filter(a -> companyId.equals(a.get("company_id"))).findFirst().get();
    }

    /**
     * Reached from the login by signing again (重签) through the company's details: the legal
     * representative's details, a bank branch found by search, the face check's QR request, submitted.
     */
    @Test
    public void realNameAndBankDetailsAreSubmitted() {
        SignedRoleResultActivity role = loginUnsigned();
        tap(role.findViewById(R.id.title_right_text));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(role::isFinishing);
        EnterpriseCertificationActivity company = follow(role, EnterpriseCertificationActivity.class);
        tap(company.findViewById(R.id.btn_submit));
        waitUntil(company::isFinishing);
        ContractPersonalInfoActivity form = follow(company, ContractPersonalInfoActivity.class);
        pick(form.findViewById(R.id.contract_identity_item), 1);
        pick(form.findViewById(R.id.contract_zhengjian_item), 0);
        type(form, R.id.contract_person_code_et, "310101199001011234");
        type(form, R.id.contract_company_contract_et, "科技路101号");
        type(form, R.id.contract_company_item5_name, "6214830000000088");
        // the card scan goes to the ML kit, whose stand-in has no camera: the typed account stays
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(form.findViewById(R.id.contract_personal_iv));
        assertEquals("6214830000000088", ((TextView) form.findViewById(R.id.contract_company_item5_name)).getText().toString());

        pickPudongBranch(form, form.findViewById(R.id.contract_validity_date_item));
        settle();
        assertEquals("招商银行上海浦东支行", ((TextView) form.findViewById(R.id.contract_validity_date_item)).getText().toString());

        tap(form.findViewById(R.id.contract_company_contract_type));
        tap(shown(form, "确定"));
        pick(form.findViewById(R.id.contract_yanzheng_item), 1);
        tap(form.findViewById(R.id.contract_contract_alipay_verify));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> shownWith(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否下载并安装支付宝完成认证?") != null);
        ShadowDialog.getLatestDialog().dismiss();

        tap(form.findViewById(R.id.contract_it_commit_btn));
        waitUntil(form::isFinishing);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ContractEnterpriseCertificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("308290003022", next.getStringExtra("cnaps_code"));
        Map<String, Object> auth = auth("1");
        assertEquals("张采购", auth.get("legal_name"));
        assertEquals("310101199001011234", auth.get("idcard"));
        assertEquals("310101199001011234", auth.get("legal_idcard"));
        assertEquals("6214830000000088", auth.get("bank_account"));
        assertEquals("招商银行上海浦东支行", auth.get("sub_branch"));
        assertEquals("0", auth.get("status"));
    }

    /** The amount paid in confirms the company, after a re-applied payment to a changed account; then the role to sign. */
    @Test
    public void bankMicroPaymentVerifiesTheCompany() {
        ContractEnterpriseCertificationActivity verify = openBankCheck();
        tap(verify.findViewById(R.id.button_view));
        assertEquals("请先输入收到的打款金额", latestToast());
        type(verify, R.id.edit_account, "6214830000000009");
        type(verify, R.id.edit_money, "0.01");
        tap(verify.findViewById(R.id.button_view));
        assertEquals("因为您修改了银行账户信息，请先重新申请打款后再确认认证", latestToast());

        tap(verify.findViewById(R.id.btn_commit));
        waitUntil(() -> "重新申请打款成功".equals(latestToast()));
        assertEquals("6214830000000009", auth("1").get("bank_account"));
        tap(verify.findViewById(R.id.btn_commit));
        assertTrue(latestToast().startsWith("重新申请打款需间隔10分钟"));

        type(verify, R.id.edit_money, String.valueOf(auth("1").get("back_money")));
        tap(verify.findViewById(R.id.button_view));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_sign_role_1) != null);
        assertEquals("1", auth("1").get("status"));
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_sign_role_2).getVisibility());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_sign_role_1));
        Intent sign = shadowOf(verify).getNextStartedActivity();
        assertEquals(SignAgreementActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("1", sign.getStringExtra("role_type"));
    }

    /** A bank search that finds no branch leaves none of the previous search's branches to pick. */
    @Test
    public void aBankSearchWithoutBranchesListsNone() {
        login("13800000001", "Buyer1234");
        SelectBankActivity banks = launch(SelectBankActivity.class);
        type(banks, R.id.search_edt, "浦东");
        waitFor(banks, "支行名称: 招商银行上海浦东支行");
        type(banks, R.id.search_edt, "无此银行");
        waitUntil(() -> banks.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertNull(shown(banks, "支行名称: 招商银行上海浦东支行"));
    }

    /** Once only the account was reapplied for, picking another branch still asks for a new reapply. */
    @Test
    public void aBranchPickedAfterReapplyingForTheAccountBlocksConfirming() {
        ContractEnterpriseCertificationActivity verify = openBankCheck();
        type(verify, R.id.edit_account, "6214830000000009");
        tap(verify.findViewById(R.id.btn_commit));
        waitUntil(() -> "重新申请打款成功".equals(latestToast()));

        pickPudongBranch(verify, verify.findViewById(R.id.text_bank));
        type(verify, R.id.edit_money, "0.01");
        tap(verify.findViewById(R.id.button_view));
        assertEquals("因为您修改了银行账户信息，请先重新申请打款后再确认认证", latestToast());
    }

    /**
     * Reached from the login of a company just approved, whose agreement is not signed: the agreement is downloaded, the seal
     * stamped into it with iText, and the signature confirmed with the SMS code. PDFView's native pdfium part does not
     * load in Robolectric, so the screen shows no pages; the files show the work. Signed, the login goes on as usual.
     */
    @Test
    public void serviceAgreementIsStampedAndSigned() throws Exception {
        SignedRoleResultActivity role = loginUnsigned();
        tap(role.findViewById(R.id.btn_sign));
        SignAgreementActivity sign = follow(role, SignAgreementActivity.class);
        Map<String, Object> drawnUp = server.records("contracts").stream().filter(k -> "1".equals(k.get("company_id"))).findFirst().get();
        String file = new File(String.valueOf(drawnUp.get("contract_file_path"))).getName();
        File contract = new File(FileDirs.getFileDir(sign), file);
        waitUntil(() -> contract.length() > 0);
        assertEquals("文件主题：示例商城平台服务协议(采购商)", ((TextView) sign.findViewById(R.id.text_view_question_contract_view)).getText().toString());
        assertEquals("签署人：张采购", ((TextView) sign.findViewById(R.id.top_crop_image)).getText().toString());

        tap(sign.findViewById(R.id.linear_layout_sign_contract_view));
        waitUntil(() -> sign.findViewById(R.id.sign_button_contract_view).isEnabled());
        PdfReader sealed = new PdfReader(new File(FileDirs.getFileDir(sign), "addContract" + file).getPath());
        assertEquals(1, sealed.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT).size());
        // the signed copy: the seal again, put by the agreement's "甲方（签章）"
        File signed = new File(FileDirs.getFileDir(sign), "addContract1" + file);
        assertTrue(signed.length() > 0);
        assertEquals(2, new PdfReader(signed.getPath()).getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT).size());

        tap(sign.findViewById(R.id.sign_button_contract_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("输入手机号138****0001收到的验证码完成签署", textOf(dialog, R.id.dialog_title));
        tap(dialog.findViewById(R.id.button_confirm_dialog_contract_sign));
        assertEquals("请填写验证码", latestToast());
        tap(dialog.findViewById(R.id.button_timer_dialog_contract_sign));
        waitUntil(() -> "验证码发送成功".equals(latestToast()));
        ((TextView) dialog.findViewById(R.id.edit_text_code_dialog_contract_sign)).setText(server.lastSmsCode("13800000001"));
        tap(dialog.findViewById(R.id.button_confirm_dialog_contract_sign));
        waitUntil(sign::isFinishing);
        assertEquals("签署成功", latestToast());
        assertTrue(drawnUp.get("sign_time") != null);
        assertNull(shadowOf(login("13800000001", "Buyer1234")).getNextStartedActivity());
    }

    /** The buyer's signing result on its role's page, and its signed contract opened as a PDF. */
    @Test
    public void signingResultsShowTheRoleAndItsContract() {
        login("13800000001", "Buyer1234");
        SignedResultActivity results = launch(SignedResultActivity.class, new Intent().putExtra("CompanyId", "1"));
        waitFor(results, "示例平台服务协议（采购商）");
        List<String> texts = shownTexts(results.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("我是采购商", "已签署")));
        assertFalse(texts.contains("我是供应商"));
        tap(shown(results, "查看合同"));
        ContractToViewActivity contract = follow(results, ContractToViewActivity.class);
        File pdf = new File(FileDirs.getFileDir(contract), "buyer_1.pdf");
        waitUntil(() -> pdf.length() > 0);

        SignedRoleResultActivity role = launch(SignedRoleResultActivity.class, new Intent().putExtra("from_home", "1"));
        waitFor(role, "示例平台服务协议（采购商）");
        assertEquals(View.VISIBLE, role.findViewById(R.id.btn_view).getVisibility());
    }

    private View waitFor(Activity activity, String text) {
        waitUntil(() -> shown(activity, text) != null);
        return shown(activity, text);
    }

    /** Picks 招商银行上海浦东支行 in the bank search that a tap on field opens, and hands it back to screen. */
    private void pickPudongBranch(Activity screen, View field) {
        tap(field);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        SelectBankActivity banks = launch(SelectBankActivity.class, new Intent(request.intent));
        type(banks, R.id.search_edt, "浦东");
        tap((View) waitFor(banks, "支行名称: 招商银行上海浦东支行").getParent());
        shadowOf(screen).receiveResult(request.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
    }

    /** The buyer's bank check of company 1, opened with the account it was certified with. */
    private ContractEnterpriseCertificationActivity openBankCheck() {
        login("13800000001", "Buyer1234");
        return launch(ContractEnterpriseCertificationActivity.class, new Intent()
                .putExtra("CompanyId", "1").putExtra("bank_account", "6214830000000001").putExtra("bank_info", "招商银行上海分行营业部")
                .putExtra("bank_province", "上海市").putExtra("bank_city", "上海市").putExtra("cnaps_code", "308290003011"));
    }
}
