/*
 * Shows why a company's certification was rejected and can let the user restart certification.
 * onCreate inflates the layout, and initView reads the role type, user ID and button visibility
 * from the launching Intent. loadCompanyInfo then fetches the company named by the companyid
 * extra. On success showCompanyData fills in the audit code and the rejection reason for the
 * matching role; on failure only a toast appears and the fields keep their layout text.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.user.CompanyResult;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.utils.ToastUtils;

import java.util.List;

import app.api.CompanyRequest;

public class AuditFailureActivity extends TitleActivity {

    private TextView reasonText;
    private TextView auditCodeText;
    private String roleType;
    private String userId;

    /**
     * The listener is attached before the request starts; both callbacks touch views created in
     * initView, so that call must come first in onCreate.
     */
    private void loadCompanyInfo() {
        CompanyRequest companyRequest = new CompanyRequest(this);
        companyRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyData>() {
            @Override
            public void onSuccess(CompanyData companyData) {
                showCompanyData(companyData);

            }

            @Override
            public void onFailed(String error, int returncode) {
                ToastUtils.showToast(AuditFailureActivity.this, error);

            }
        });
        companyRequest.loadCompanyWithFlag(getIntent().getStringExtra("companyid"), true);
    }

    /**
     * Forwards the role read from the type1 extra under the key type, sets data to true and passes
     * on the same companyid. It then finishes this screen so that back navigation skips it.
     */
    private void goToCertification(View view) {
        Intent intent;
        intent = new Intent(this, EnterpriseCertificationActivity.class);
        intent.putExtra("uid", userId);
        intent.putExtra("type", roleType);
        intent.putExtra("data", true);
        intent.putExtra("companyid", getIntent().getStringExtra("companyid"));
        startActivity(intent);
        finish();
    }

    private void showCompanyData(CompanyData companyData) {
        auditCodeText.setText(companyData.getAudit_code());
        List<CompanyResult.DataBean.RoleInfoBean> dataBeans = companyData.getRole_data();
        // Each role whose type equals roleType overwrites the reason, so the last match wins. With
        // no match, or with roleType null from a missing extra, the reason text is left unchanged.
        for (CompanyResult.DataBean.RoleInfoBean bean : dataBeans) {
            if (bean.getRole_type().equals(roleType)) {
                reasonText.setText(getResources().getString(R.string.error_reason)+bean.getBack_reason());
            }
        }
    }

    private void initView() {
        roleType = getIntent().getStringExtra("type1");
        userId = getIntent().getStringExtra("uid");
        reasonText = (TextView)findViewById(R.id.text_reason);
        auditCodeText = (TextView)findViewById(R.id.text_auditcode);
        Button btnChange = (Button)findViewById(R.id.btn_change);
        boolean isShow = getIntent().getBooleanExtra("is_show_change", false);
        if (isShow) {
            btnChange.setVisibility(View.VISIBLE);
        } else {
            btnChange.setVisibility(View.GONE);
        }
        btnChange.setOnClickListener(this::goToCertification);
    }

    @Override
    protected void initContent() {
        setTitleText("注册");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupPage(savedInstanceState, R.layout.activity_audit_failure);
        initView();
        loadCompanyInfo();
    }
}
