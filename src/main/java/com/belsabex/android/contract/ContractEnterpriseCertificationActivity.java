/*
 * Runs a company's bank-transfer verification and then hands off to contract signing. The launch
 * intent supplies the company id and bank account, branch, province, city and CNAPS code; these
 * values seed both the baseline fields and the ChangeBankInfoData that is later sent. The user can
 * edit the account or pick a branch (request code 2003), then reapply for the transfer, which is
 * allowed at most once every 10 minutes through a stored timestamp. Confirming submits the amount
 * received, asks which signing roles the company needs, and opens the agreement screen for the
 * chosen role.
 */
package com.belsabex.android.contract;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.contract.CompanyNeedSignResult;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.data.contract.ChangeBankInfoData;
import com.belsabex.android.data.contract.CompanyNeedSignData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.ToastUtils;

import app.contract.api.BackMoneyRequest;
import app.contract.api.BankInfoChangeRequest;
import app.contract.api.CompanyAuthRequest;
import app.contract.api.CompanyNeedSignRequest;

import app.session.CompanyPreferences;
import app.session.UserPrefsStore;

/**
 * 企业认证界面
 */

public class ContractEnterpriseCertificationActivity extends TitleActivity {

    private TextView bankInfoView;
    private EditText bankAccountInput;
    private Button resendButton;
    private EditText amountInput;
    private Button confirmButton;

    /**
     * Request body for reapplying; filled from the intent in initView, overwritten by branch
     * selection in onActivityResult, and given the current account just before sending.
     */
    private ChangeBankInfoData bankInfoData;
    /**
     * Mirrors the amount field through its watcher; stays null until the user types, which
     * onConfirmClick checks for.
     */
    private String paymentAmount;
    private String bankAccount;
    private String companyId;
    /**
     * Account and branch the last transfer was applied for; onConfirmClick compares the current
     * input against them, and a successful reapply moves them forward.
     */
    private String originalBankAccount;
    private String originalBankInfo;
    /**
     * Stays null until a branch comes back from the bank picker, so confirmation only compares
     * branches after a pick.
     */
    private String selectedSubBranch;


    @Override
    protected void initContent() {
        setTitleText("企业认证");
    }


    /**
     * Reads the launch extras; the launch branch text fills both the bank branch and the sub
     * branch of the request body.
     */
    private void initView() {
        hideRightButton();
        showRightText();
        rightTextView.setText("重签");
        rightTextView.setOnClickListener(this::onReSignClick);

        confirmButton = findViewById(R.id.button_view);
        bankInfoView = findViewById(R.id.text_bank);
        bankAccountInput = findViewById(R.id.edit_account);
        resendButton = findViewById(R.id.btn_commit);
        amountInput = findViewById(R.id.edit_money);

        originalBankAccount = getIntent().getStringExtra("bank_account");
        originalBankInfo = getIntent().getStringExtra("bank_info");
        // The account watcher is only attached later in bindListeners, so the current account is
        // assigned here directly rather than through setText.
        bankAccount = originalBankAccount;
        bankAccountInput.setText(bankAccount);
        bankInfoView.setText(originalBankInfo);

        companyId = getIntent().getStringExtra("CompanyId");
        bankInfoData = new ChangeBankInfoData();
        bankInfoData.setCompanyId(companyId);
        bankInfoData.setBankCity(getIntent().getStringExtra("bank_city"));
        bankInfoData.setBankProvince(getIntent().getStringExtra("bank_province"));
        bankInfoData.setCnapsCode(getIntent().getStringExtra("cnaps_code"));
        bankInfoData.setBankBranch(originalBankInfo);
        bankInfoData.setSubBranch(originalBankInfo);
    }

    private void bindListeners() {
        bankAccountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                bankAccount = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                paymentAmount = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Each click handler below starts with ClickUtils.isFastClick, except re-sign, so rapid
        // repeat taps are dropped before any request.
        confirmButton.setOnClickListener(this::onConfirmClick);
        bankInfoView.setOnClickListener(this::onSelectBankClick);
        resendButton.setOnClickListener(this::onResendClick);
    }

    private void onReSignClick(View v) {
        showResetDialog(companyId, this);
    }

    private void onConfirmClick(View v) {
        if (ClickUtils.isFastClick()) return;
        // && binds tighter than ||, so this blocks when the account text changed, or when a branch
        // was picked that differs from the baseline. Example: launched with branch A, picking B
        // blocks until a reapply succeeds and makes B the baseline.
        if (!originalBankAccount.equals(bankAccount) || !TextUtils.isEmpty(selectedSubBranch) && !originalBankInfo.equals(selectedSubBranch)) {
            ToastUtils.showToast(ContractEnterpriseCertificationActivity.this, "因为您修改了银行账户信息，请先重新申请打款后再确认认证");
            return;
        }
        if (TextUtils.isEmpty(paymentAmount)) {
            ToastUtils.showToast(ContractEnterpriseCertificationActivity.this, "请先输入收到的打款金额");
            return;
        }
        // The amount is sent as the raw text typed, with no parsing here.
        submitPayment();
    }

    private void onSelectBankClick(View v) {
        if (ClickUtils.isFastClick()) return;
        Intent intent = new Intent(this, SelectBankActivity.class);
        if (!TextUtils.isEmpty(originalBankInfo)) {
            intent.putExtra("select_bank_name", originalBankInfo);
        }
        // 2003 is the request code matched in onActivityResult.
        startActivityForResult(intent, 2003);
    }

    private void onResendClick(View v) {
        if (ClickUtils.isFastClick()) return;
        // A stored time of 0 means no reapply yet. Otherwise more than 600000 ms must have passed
        // since the last successful reapply.
        if (UserPrefsStore.getInstance(ContractEnterpriseCertificationActivity.this).getRestartDataLong() == 0
                || System.currentTimeMillis() - UserPrefsStore.getInstance(ContractEnterpriseCertificationActivity.this).getRestartDataLong() > 10 * 60 * 1000) {
            reapplyPayment();
        } else {
            long lastReapplyTime = UserPrefsStore.getInstance(ContractEnterpriseCertificationActivity.this).getRestartDataLong();
            // Remaining minutes use integer division of the elapsed time. Example: 3.5 minutes
            // elapsed gives 3, so the toast says 7 minutes remain.
            ToastUtils.showCustomToastLegacy(this, "重新申请打款需间隔10分钟，还有" + (10 - (System.currentTimeMillis() - lastReapplyTime) / 1000 / 60) + "分钟才能重新申请打款\n");
        }
    }

    /**
     * Two chained requests: the bank info change, then the company auth. Only when both succeed
     * are the baselines updated and the timestamp stored, so a failed attempt does not start the
     * 10-minute wait.
     */
    private void reapplyPayment() {
        BankInfoChangeRequest request = new BankInfoChangeRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtils.showToast(ContractEnterpriseCertificationActivity.this, message);
            }

            @Override
            public void onSuccess(Object result) {
                CompanyAuthRequest companyAuthRequest = new CompanyAuthRequest(ContractEnterpriseCertificationActivity.this);
                companyAuthRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onFailed(String message, int errorCode) {
                        ToastUtils.showToast(ContractEnterpriseCertificationActivity.this, message);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ToastUtils.showToast(ContractEnterpriseCertificationActivity.this, "重新申请打款成功");
                        // The new account becomes the baseline, so the next confirm passes the
                        // changed-account check.
                        originalBankAccount = bankAccount;
                        // If no branch was picked, the branch from launch is kept, so the confirm
                        // check never compares against null.
                        if (!TextUtils.isEmpty(selectedSubBranch)) {
                            originalBankInfo = selectedSubBranch;
                        }
                        // This timestamp is the one onResendClick reads to enforce the 10-minute
                        // gap.
                        UserPrefsStore.getInstance(ContractEnterpriseCertificationActivity.this).setRestartDataLong(System.currentTimeMillis());
                    }
                });
                companyAuthRequest.request(companyId);
            }
        });
        bankInfoData.setBankAccount(bankAccount);
        request.request(bankInfoData);
    }

    /**
     * 提交打款
     */
    private void submitPayment() {
        // The transfer amount is submitted first. Only on success is the company asked which roles
        // still need signing, and that answer opens the role dialog.
        BackMoneyRequest backMoneyRequest = new BackMoneyRequest(this);
        backMoneyRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String message, int errorCode) {
                ToastUtils.showToast(ContractEnterpriseCertificationActivity.this, message);
            }

            @Override
            public void onSuccess(Object result) {
                CompanyNeedSignRequest signRequest = new CompanyNeedSignRequest(ContractEnterpriseCertificationActivity.this);
                signRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyNeedSignData>() {
                    @Override
                    public void onSuccess(CompanyNeedSignData result) {
                        showSignDialog(result);
                    }

                    @Override
                    public void onFailed(String message, int errorCode) {
                        ToastUtils.showToast(ContractEnterpriseCertificationActivity.this, message);
                    }
                });
                signRequest.request(companyId);
            }
        });
        backMoneyRequest.request(paymentAmount, companyId);
    }

    private void showSignDialog(CompanyNeedSignData result) {
        // The role dialog cannot be closed by an outside touch; it closes only through a role
        // button.
        View dialogView = View.inflate(this, R.layout.dialog_sign_contact, null);
        Button roleOneButton = dialogView.findViewById(R.id.dialog_btn_sign_role_1);
        Button roleTwoButton = dialogView.findViewById(R.id.dialog_btn_sign_role_2);
        Dialog dialog = new Dialog(this, R.style.DefDialogTheme);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);

        // Role codes "1" and "2" each toggle their button. When no role types are returned, both
        // buttons keep their layout visibility.
        if (result.getDataBean().getCompanyRoleTypes() != null) {
            if (result.getDataBean().getCompanyRoleTypes().contains("1")) {
                roleOneButton.setVisibility(View.VISIBLE);
            } else {
                roleOneButton.setVisibility(View.GONE);
            }
            if (result.getDataBean().getCompanyRoleTypes().contains("2")) {
                roleTwoButton.setVisibility(View.VISIBLE);
            } else {
                roleTwoButton.setVisibility(View.GONE);
            }
        }
        // Without any role contract info no click listeners are attached, so the buttons do
        // nothing and the dialog stays open.
        if (result.getDataBean().getRoleContractInfo() != null && result.getDataBean().getRoleContractInfo().size() > 0) {
            roleOneButton.setOnClickListener(v -> onRoleOneSelected(result, dialog, v));
            roleTwoButton.setOnClickListener(v -> onRoleTwoSelected(result, dialog, v));
        }
    }

    /**
     * Uses the last entry whose role type is "2". If none matches, a new empty bean is passed on.
     */
    private void onRoleTwoSelected(CompanyNeedSignData result, Dialog dialog, View v) {
        CompanyNeedSignResult.DataBean.RoleContractInfoBean info = new CompanyNeedSignResult.DataBean.RoleContractInfoBean();
        for (CompanyNeedSignResult.DataBean.RoleContractInfoBean infoBean : result.getDataBean().getRoleContractInfo()) {
            if ("2".equals(infoBean.getRole_type())) {
                info = infoBean;
            }
        }
        startSignAgreement(companyId, info);
        dialog.dismiss();
    }

    /**
     * Same lookup as onRoleTwoSelected, for role type "1".
     */
    private void onRoleOneSelected(CompanyNeedSignData result, Dialog dialog, View v) {
        CompanyNeedSignResult.DataBean.RoleContractInfoBean info = new CompanyNeedSignResult.DataBean.RoleContractInfoBean();
        for (CompanyNeedSignResult.DataBean.RoleContractInfoBean infoBean : result.getDataBean().getRoleContractInfo()) {
            if ("1".equals(infoBean.getRole_type())) {
                info = infoBean;
            }
        }
        startSignAgreement(companyId, info);
        dialog.dismiss();
    }

    /**
     * Status decides the extra sent: -1 adds none, 0 adds contract_id, 1 with 0–30 expiry days
     * adds is_renew, any other status up to 5 also adds is_renew, 6 adds contract_id, 7 and 8 add
     * none, 9–10 add contract_id, and above 10 adds none.
     */
    private void startSignAgreement(String companyId, CompanyNeedSignResult.DataBean.RoleContractInfoBean bean) {
        Intent intent = new Intent(this, SignAgreementActivity.class);
        if (NumberUtils.parseInt(bean.getStatus()) == -1) {

        } else if (NumberUtils.parseInt(bean.getStatus()) == 0) {
            intent.putExtra("contract_id", bean.getContract_id());
        } else if (NumberUtils.parseInt(bean.getStatus()) == 1 && NumberUtils.parseInt(bean.getExpired_days()) >= 0 && NumberUtils.parseInt(bean.getExpired_days()) <= 30) {
            intent.putExtra("is_renew", "1");
        } else if (NumberUtils.parseInt(bean.getStatus()) <= 5) {
            intent.putExtra("is_renew", "1");
        } else if (NumberUtils.parseInt(bean.getStatus()) == 6) {
            intent.putExtra("contract_id", bean.getContract_id());
        } else if (NumberUtils.parseInt(bean.getStatus()) > 8 && NumberUtils.parseInt(bean.getStatus()) <= 10) {
            intent.putExtra("contract_id", bean.getContract_id());
        }
        // Role type and company id are sent for every status. This screen then finishes, so back
        // navigation skips it.
        intent.putExtra("role_type", bean.getRole_type());
        intent.putExtra("company_id", companyId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupPage must inflate the layout before initView looks up views, and initView must run
        // before bindListeners attaches listeners to them.
        super.setupPage(savedInstanceState, R.layout.activity_contract_enterprise_certification);
        initView();
        bindListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing. Any other result code is handled, and its data is
        // read without a null check.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 2003) {
            // The bank name is saved to CompanyPreferences on its own; it only becomes the branch
            // when no sub-bank name came back.
            if (!TextUtils.isEmpty(data.getStringExtra("bankName"))) {
                CompanyPreferences.getInstance(this).setBank(data.getStringExtra("bankName"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("subBankName"))) {
                bankInfoData.setSubBranch(data.getStringExtra("subBankName"));
                // Setting this makes onConfirmClick require a reapply while it differs from the
                // baseline branch.
                selectedSubBranch = data.getStringExtra("subBankName");
                bankInfoData.setBankBranch(data.getStringExtra("subBankName"));
                bankInfoView.setText(selectedSubBranch);
            } else if (!TextUtils.isEmpty(data.getStringExtra("bankName"))) {
                bankInfoData.setSubBranch(data.getStringExtra("bankName"));
                selectedSubBranch = data.getStringExtra("bankName");
                bankInfoData.setBankBranch(data.getStringExtra("bankName"));
                bankInfoView.setText(selectedSubBranch);
            }
            // CNAPS code, province and city are each replaced only when non-empty, and are written
            // both to preferences and to the pending request body.
            if (!TextUtils.isEmpty(data.getStringExtra("cnaps_code"))) {
                CompanyPreferences.getInstance(this).setCnapsCode(data
                        .getStringExtra("cnaps_code"));
                bankInfoData.setCnapsCode(data.getStringExtra("cnaps_code"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("bank_province"))) {
                CompanyPreferences.getInstance(this).setBankProvince(data.getStringExtra("bank_province"));
                bankInfoData.setBankProvince(data.getStringExtra("bank_province"));
            }
            if (!TextUtils.isEmpty(data.getStringExtra("bank_city"))) {
                CompanyPreferences.getInstance(this).setBankCity(data.getStringExtra("bank_city"));
                bankInfoData.setBankCity(data.getStringExtra("bank_city"));
            }
        }
    }
}
