/*
 * Hosts an OfferDetailView on a blank layout, giving it the inquiry id, company id and type from
 * the launching Intent, and registers itself as the view's listener. The view's callbacks are
 * handled here. Finishing closes the activity, and a company tap opens that company's historical
 * evaluation. An attachment tap opens the file through DialogUtils. A contact tap first loads the
 * company's data and then opens the company info screen.
 */
package com.belsabex.android.quick_bidding;

import android.content.Intent;
import android.os.Bundle;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.user.activity.CompanyInfoActivity;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.StatusBarUtils;

import app.offer.OfferDetailView;

import app.api.CompanyRequest;

/**
 * describe：询价单或者报价单详情
 */
public class InquiryDetailActivity extends BaseActivity implements OfferDetailView.OnOfferDetailListener {


    private void initView() {
        // The extras come from callers such as InquiryInfoActivity, which sends "inquiry_id",
        // "inquiry_company_id" and "Type"; a missing extra reaches the view as null.
        OfferDetailView offerDetailView = new OfferDetailView(this, getWindow(), getIntent().getStringExtra("inquiry_id"),
                getIntent().getStringExtra("inquiry_company_id"),getIntent().getStringExtra("Type"));
        offerDetailView.setOnInquiryDetailViewListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        this.setContentView(R.layout._blank);

        initView();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onCompanyClick(String company_id) {
        Intent intent = new Intent(this, HistoricalEvaluationActivity.class);
        intent.putExtra("company_id", company_id);
        startActivity(intent);
    }

    @Override
    public void onAttachmentClick(String path, String file_name) {
        // Relative paths get the image server base URL put in front of them, while a path that
        // already contains that base is used unchanged; for example "a/b.pdf" becomes base +
        // "a/b.pdf".
        DialogUtils.openFile(InquiryDetailActivity.this, file_name, !path.contains(ServerAddress.getImageUrl()) ? ServerAddress.getImageUrl() + path : path, InquiryDetailActivity.this);
    }

    @Override
    public void onContactClick(String company_id) {
        CompanyRequest companyRequest = new CompanyRequest(this);
        // Company data is loaded only when contact is tapped. On success the whole CompanyData
        // goes to CompanyInfoActivity as the Serializable extra "company_info". On failure the
        // server message is shown as a toast and this screen stays open.
        companyRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyData>() {
            @Override
            public void onSuccess(CompanyData data) {
                Intent intent = new Intent(InquiryDetailActivity.this, CompanyInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("company_info", data);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(InquiryDetailActivity.this, msg);
            }
        });
        companyRequest.loadCompany(company_id);
    }
}
