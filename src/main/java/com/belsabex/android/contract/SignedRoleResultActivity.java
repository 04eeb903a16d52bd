/*
 * Shows the signing result for a company's platform service agreement and lets the user view,
 * sign, renew or re-sign it. onCreate lays out the page and calls initView, which reads the
 * company id and fires requestCompanyNeedSign; onResume fires it again, so each return to the page
 * refreshes. A successful response goes to bindResult, which picks one role entry, stores it in
 * roleContractInfo, and sets the status text and which buttons are visible. The click handlers
 * then read roleContractInfo, either opening the contract file or building a SignAgreementActivity
 * intent through openContract.
 */
package com.belsabex.android.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.contract.CompanyNeedSignResult;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.data.contract.CompanyNeedSignData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.ToastUtils;

import app.contract.api.CompanyNeedSignRequest;

public class SignedRoleResultActivity extends TitleActivity {

    private Button viewButton;
    private TextView statusView;
    private Button renewButton;
    private TextView contractTitleView;
    private LinearLayout reasonLayout;
    private TextView reasonView;
    private Button signButton;
    /**
     * Role entry chosen by the last bindResult. The click handlers dereference it with no null
     * check, and bindResult makes buttons visible only after it has been set.
     */
    private CompanyNeedSignResult.DataBean.RoleContractInfoBean roleContractInfo;
    /**
     * Read from the "from_home" intent extra and sent as the request parameter. The re-sign action
     * uses it, while sign and renew use the role entry's own company id.
     */
    private String companyId;
    private String statusText;

    /**
     * Always adds role_type and company_id, plus one extra chosen by status. Status 0, 6, 9 and 10
     * pass contract_id. Every other status up to 5 except -1 passes is_renew "1". Status -1, 7, 8
     * and values above 10 add neither. For example, status 1 with expired_days 45 misses the first
     * renew branch but still reaches the <= 5 branch and gets is_renew.
     */
    private void openContract(String companyId, CompanyNeedSignResult.DataBean.RoleContractInfoBean roleContractInfoBean) {
        Intent intent = new Intent(this, SignAgreementActivity.class);
        if (NumberUtils.toInt(roleContractInfoBean.getStatus()) != -1) {
            if (NumberUtils.toInt(roleContractInfoBean.getStatus()) == 0) {
                intent.putExtra("contract_id", roleContractInfoBean.getContract_id());
            } else if (NumberUtils.toInt(roleContractInfoBean.getStatus()) == 1 && NumberUtils.toInt(roleContractInfoBean.getExpired_days()) >= 0 && NumberUtils.toInt(roleContractInfoBean.getExpired_days()) <= 30) {
                intent.putExtra("is_renew", "1");
            } else if (NumberUtils.toInt(roleContractInfoBean.getStatus()) <= 5) {
                intent.putExtra("is_renew", "1");
            } else if (NumberUtils.toInt(roleContractInfoBean.getStatus()) == 6) {
                intent.putExtra("contract_id", roleContractInfoBean.getContract_id());
            } else if (NumberUtils.toInt(roleContractInfoBean.getStatus()) > 8 && NumberUtils.toInt(roleContractInfoBean.getStatus()) <= 10) {
                intent.putExtra("contract_id", roleContractInfoBean.getContract_id());
            }
        }
        intent.putExtra("role_type", roleContractInfoBean.getRole_type());
        intent.putExtra("company_id", companyId);
        startActivity(intent);
    }


    /**
     * Success rebinds the whole page through bindResult. Failure only toasts the message, so the
     * previous binding stays on screen.
     */
    private void requestCompanyNeedSign() {
        CompanyNeedSignRequest companyNeedSignRequest = new CompanyNeedSignRequest(this);
        companyNeedSignRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyNeedSignData>() {
            @Override
            public void onSuccess(CompanyNeedSignData data) {
                bindResult(data);
            }

            @Override
            public void onFailed(String errorMessage, int statusCode) {
                ToastUtils.showToast(SignedRoleResultActivity.this, errorMessage);
            }
        });
        companyNeedSignRequest.request(companyId);

    }

    private void onResignClick(View view) {
        showResetDialog(companyId, this);
    }

    /**
     * Passes the chosen role's contract file path as "pdf_address". Clicks that
     * ClickUtils.isFastClick() flags are dropped.
     */
    private void onViewContractClick(View view) {
        if (!ClickUtils.isFastClick()) {
            Intent intent = new Intent(this, ContractToViewActivity.class);
            intent.putExtra("pdf_address", roleContractInfo.getContract_file_path());
            startActivity(intent);
        }
    }

    /**
     * Renew and sign share openContract, so the extra on the intent comes from the entry's status,
     * not from the button pressed.
     */
    private void onRenewClick(View view) {
        openContract(roleContractInfo.getCompany_id(), roleContractInfo);
    }

    private void onSignClick(View view) {
        openContract(roleContractInfo.getCompany_id(), roleContractInfo);
    }


    /**
     * Picks one role entry, then shows status text and buttons for it. Buttons and the reason are
     * hidden first, and roleContractInfo is cleared when this response matches nothing.
     */
    private void bindResult(CompanyNeedSignData companyNeedSignData) {
        roleContractInfo = null;
        statusText = null;
        statusView.setText(null);
        signButton.setVisibility(View.GONE);
        viewButton.setVisibility(View.GONE);
        renewButton.setVisibility(View.GONE);
        reasonLayout.setVisibility(View.GONE);
        // A null or empty role list toasts here, and again at the null check below.
        if (companyNeedSignData.getDataBean().getCompanyRoleTypes() == null || companyNeedSignData.getDataBean().getCompanyRoleTypes().size() == 0) {
            ToastUtils.showToast(this, "签署合同数据错误");
        } else if (companyNeedSignData.getDataBean().getCompanyRoleTypes().size() == 1) {
            // With one role, take the first entry whose role_type equals it. If none matches,
            // roleContractInfo stays null and the check below toasts.
            final String roleType = companyNeedSignData.getDataBean().getCompanyRoleTypes().get(0);
            for (CompanyNeedSignResult.DataBean.RoleContractInfoBean roleContractInfoBean : companyNeedSignData.getDataBean().getRoleContractInfo()) {
                if (roleType.equals(roleContractInfoBean.getRole_type())) {
                    roleContractInfo = roleContractInfoBean;
                    statusText = roleContractInfoBean.getStatus_name();
                    break;
                }
            }

        } else if (companyNeedSignData.getDataBean().getCompanyRoleTypes().size() == 2) {
            // Take the first role that is not an active contract with more than 30 days left
            for (CompanyNeedSignResult.DataBean.RoleContractInfoBean roleContractInfoBean : companyNeedSignData.getDataBean().getRoleContractInfo()) {
                // This test reduces to status "1" with an empty or over-30 expired_days. So an
                // active entry with no expiry days is skipped as well.
                if ("1".equals(roleContractInfoBean.getStatus()) && (!"1".equals(roleContractInfoBean.getStatus()) || TextUtils.isEmpty(roleContractInfoBean.getExpired_days()) || NumberUtils.toInt(roleContractInfoBean.getExpired_days()) > 30))
                    continue;
                // Status "1" here means 30 or fewer days remain, including negative counts. For
                // example, expired_days "12" appends a remaining-days sentence ending in 12 to the
                // status name.
                if ("1".equals(roleContractInfoBean.getStatus()) && !TextUtils.isEmpty(roleContractInfoBean.getExpired_days()) && NumberUtils.toInt(roleContractInfoBean.getExpired_days()) <= 30) {
                    statusText = roleContractInfoBean.getStatus_name() + "您的合同距到期时间仅剩" + roleContractInfoBean.getExpired_days() + "天";
                } else {
                    statusText = roleContractInfoBean.getStatus_name();
                }
                roleContractInfo = roleContractInfoBean;
                break;
            }


        }


        // Also reached with null when the role list has more than two entries, since no branch
        // above handles that size.
        if (roleContractInfo == null) {
            ToastUtils.showToast(this, "签署合同数据错误");
            return;
        }
        // Role type "1" gets the purchaser suffix; any other value, including null, gets the
        // supplier suffix.
        contractTitleView.setText("示例平台服务协议" + ("1".equals(roleContractInfo.getRole_type()) ? "（采购商）" : "（供应商）"));
        statusView.setText(statusText);
        // Status -1 and 2 to 4 show sign. Status 0, 7, 8, and status 1 with more than 30 days
        // left, show view. Status 5 shows renew. Status 6, 9 and 10 show both sign and view.
        // Status 1 with 30 or fewer days, or with no days, shows no button.
        if (NumberUtils.toInt(roleContractInfo.getStatus()) == -1) {
            signButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) == 0) {
            viewButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) == 1 && !TextUtils.isEmpty(roleContractInfo.getExpired_days()) && NumberUtils.toInt(roleContractInfo.getExpired_days()) > 30) {
            viewButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) >= 2 && NumberUtils.toInt(roleContractInfo.getStatus()) <= 4) {
            signButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) == 5) {
            renewButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) == 6) {
            signButton.setVisibility(View.VISIBLE);
            viewButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) >= 7 && NumberUtils.toInt(roleContractInfo.getStatus()) <= 8) {
            viewButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) >= 9 && NumberUtils.toInt(roleContractInfo.getStatus()) <= 10) {
            viewButton.setVisibility(View.VISIBLE);
            signButton.setVisibility(View.VISIBLE);
        }
        // The return reason appears only for status 6 or 9, and only when back_reason is
        // non-empty.
        if ((NumberUtils.toInt(roleContractInfo.getStatus()) == 6 || NumberUtils.toInt(roleContractInfo.getStatus()) == 9) && !TextUtils.isEmpty(roleContractInfo.getBack_reason())) {
            reasonLayout.setVisibility(View.VISIBLE);
            reasonView.setText(roleContractInfo.getBack_reason());
        }

        // Listeners are reassigned on every bind and read roleContractInfo at click time, so they
        // follow the latest response.
        viewButton.setOnClickListener(this::onViewContractClick);
        renewButton.setOnClickListener(this::onRenewClick);
        signButton.setOnClickListener(this::onSignClick);
    }

    private void initView() {
        hideRightButton();
        showRightText();
        rightTextView.setText("重签");
        rightTextView.setOnClickListener(this::onResignClick);
        contractTitleView = (TextView) findViewById(R.id.tv_contract_title);
        reasonLayout = (LinearLayout) findViewById(R.id.ll_reason);
        reasonView = (TextView) findViewById(R.id.tv_reason);
        statusView = (TextView) findViewById(R.id.tv_status);
        signButton = (Button) findViewById(R.id.btn_sign);
        viewButton = (Button) findViewById(R.id.btn_view);
        renewButton = (Button) findViewById(R.id.btn_renew);
        companyId = getIntent().getStringExtra("from_home");
        requestCompanyNeedSign();
    }

    @Override
    protected void initContent() {
        setTitleText("查看签署结果");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupPage receives the layout before initView runs, because initView's findViewById
        // lookups need it in place.
        super.setupPage(savedInstanceState, R.layout.activity_view_sign_result);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so a fresh launch
        // sends two requests and returning from signing shows the new status.
        requestCompanyNeedSign();
    }
}
