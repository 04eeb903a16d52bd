/*
 * Shows the registration audit details for the company whose id arrives in the "companyid" extra.
 * The audit code and add time are fetched from CompanyRequest and written into two text views. A
 * hint text ends with the help phone number from UserPrefsStore, or a fixed fallback when none is
 * stored.
 */
package com.belsabex.android.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.utils.ToastUtils;

import app.api.CompanyRequest;

import app.session.UserPrefsStore;

public class RegisteredActivity extends TitleActivity {
    private TextView auditCodeView;
    private TextView addTimeView;

    private String companyId;

    @Override
    protected void initContent() {
        setTitleText("注册");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_registered);
        // initView must run first: it sets companyId and the text views that the request and its
        // callback use.
        initView();
        loadCompanyInfo();
    }

    private void loadCompanyInfo() {
        CompanyRequest request = new CompanyRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<CompanyData>() {
            @Override
            public void onSuccess(CompanyData data) {
                // Both fields come from the server response; a failed request leaves them as the
                // layout set them and only shows a toast.
                auditCodeView.setText(data.getAudit_code());
                addTimeView.setText(data.getAdd_time());
            }

            @Override
            public void onFailed(String err, int errorcode) {
                ToastUtils.showToast(RegisteredActivity.this, err);
            }
        });
        // The flag argument is passed as true for this screen.
        request.loadCompanyWithFlag(companyId, true);
    }

    private void initView() {
        companyId = getIntent().getStringExtra("companyid");
        auditCodeView = (TextView) findViewById(R.id.tv_completed_audit_code);
        addTimeView = (TextView) findViewById(R.id.tv_completed_date);

        TextView hintText = (TextView) findViewById(R.id.tv_hint);
        // The stored phone is used when present, and the fixed fallback number is used when it is
        // null or empty.
        hintText.setText("企业入驻信息审核通过后，下一步您需要在线完成平台服务协议的签署。如需帮助请拨打：" + (TextUtils.isEmpty(UserPrefsStore.getInstance(this).getShTel()) ? "000-00000000" : UserPrefsStore.getInstance(this).getShTel()));

    }
}
