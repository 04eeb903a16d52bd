/*
 * Shows the detail of one award notice, fetched by the id passed in the launching intent under
 * "Tobtnid". onCreate inflates the view binding, sets the title, and builds the two adapters, the
 * loading dialog and a WebView added in code. onResume then fetches the detail each time the
 * screen comes back into view. On success bindDetailData fills the header, picks either a
 * single-package layout backed by the seller adapter or a multi-package list backed by the
 * category adapter, and feeds the notice HTML to the WebView. onDestroy blanks, detaches and
 * destroys that WebView.
 */
package com.belsabex.android.homePage;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.request3.WinBidDetailRequest;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.data.ztbiao.WinBidDetailData;
import com.belsabex.android.databinding.ActivityTobtnClinchDetailBinding;
import com.belsabex.android.homePage.adapter.CompanyCategoryAdapter;
import com.belsabex.android.homePage.adapter.ConpanyDetailAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.ToastUtils;

public class TobtnClinchDetailActivity extends BindingBlueTitleActivity {

    private CompanyCategoryAdapter categoryAdapter;
    private ConpanyDetailAdapter detailAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Built in code instead of coming from the layout, and set back to null in onDestroy;
     * bindDetailData checks it for null before loading HTML.
     */
    private WebView webView;

    /**
     * Needs binding to be inflated already, because it reads binding directly and initWebView adds
     * the WebView to binding.frameLayout. The list view shows one row per package for
     * multi-package notices, and the grid view, also given a vertical LinearLayoutManager, shows
     * the seller rows of a single package.
     */
    private void initView() {
        initLoadingDialog();
        initWebView();
        binding.gridView.setHasFixedSize(true);
        // With nested scrolling off, the grid scrolls along with its surrounding layout instead of
        // on its own.
        binding.gridView.setNestedScrollingEnabled(false);
        categoryAdapter = new CompanyCategoryAdapter(this, false);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(categoryAdapter);
        detailAdapter = new ConpanyDetailAdapter(this);
        detailAdapter.setLayoutResId(R.layout.ty_item_comparison_detail);
        binding.gridView.setLayoutManager(new LinearLayoutManager(this));
        binding.gridView.setAdapter(detailAdapter);
    }

    private void initLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);
    }

    /**
     * Shows the dialog and requests the detail for the intent's id. Both callbacks dismiss the
     * dialog: on success after the data is bound, and on failure after a toast of the server
     * message. This runs from onResume, so every return to the screen refetches and rebinds.
     */
    private void loadData() {
        loadingDialog.show();
        WinBidDetailRequest detailRequest = new WinBidDetailRequest(this);
        detailRequest.setListener(new BaseHttpRequest.IRequestListener<WinBidDetailData>() {
            @Override
            public void onSuccess(WinBidDetailData data) {
                bindDetailData(data);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                ToastUtils.showToast(TobtnClinchDetailActivity.this, errorMsg);
                loadingDialog.dismiss();
            }
        });
        detailRequest.fetch(getIntent().getStringExtra("Tobtnid"));
    }

    /**
     * The layout depends on the package count. Exactly one package shows the empty, footer and
     * grid group with that package's sellers. More than one shows the package list instead. With
     * no packages neither branch runs, and those views keep whatever visibility they already had.
     */
    private void bindDetailData(WinBidDetailData data) {

        binding.countText.setText(TextFormatUtils.formatText(data.getDataBean().getTender_name()));
        binding.priceText.setText(data.getDataBean().getNotice_start_time_str());
        // Set when any package has notice_type "1". Later it selects the pro_imgx icon and hides
        // the body layout; otherwise the first package's remark is shown next to def_imgx.
        boolean hasNoticeTypeOne = false;
        if (data.getDataBean().getBid_result_package() != null
                && data.getDataBean().getBid_result_package().size() > 0) {
            for (WinBidDetailResult.DataBean.BidResultPackageBean mb : data.getDataBean().getBid_result_package()) {
                if ("1".equals(mb.getNotice_type())) {
                    hasNoticeTypeOne = true;
                    break;
                }
            }
            if (data.getDataBean().getBid_result_package().size() == 1) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
                binding.detailText.setText(data.getDataBean().getBid_result_package().get(0).getNotice_type_str());
                binding.gridView.setVisibility(View.VISIBLE);
                binding.listView.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.VISIBLE);
                if (data.getDataBean().getProject() != null
                        && data.getDataBean().getProject().size() > 0) {
                    binding.valueText.setText(data.getDataBean().getProject().get(0).getName());
                }
                if (data.getDataBean().getBid_result_package().get(0).getWin_bid_seller() != null
                        && data.getDataBean().getBid_result_package().get(0).getWin_bid_seller().size() > 0) {
                    // Sellers are handed over only when the list is non-empty, so an empty seller
                    // list leaves the adapter as it was.
                    detailAdapter.setSellers(data.getDataBean().getBid_result_package().get(0).getWin_bid_seller(), data.getDataBean().getShow_quote());
                }
                binding.dividerView.setVisibility(View.GONE);
            } else {
                binding.gridView.setVisibility(View.GONE);
                binding.listView.setVisibility(View.VISIBLE);
                binding.emptyLayout.setVisibility(View.GONE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.bodyLayout.setVisibility(View.GONE);
                // Copies each project's name onto the package with the same package_id so the list
                // rows can show it; if several projects share an id, the last match wins. Example:
                // packages A and B with projects (B, "Y") and (A, "X") end up named "X" and "Y".
                for (int i = 0; i < data.getDataBean().getBid_result_package().size(); i++) {
                    for (int j = 0; j < data.getDataBean().getProject().size(); j++) {
                        if (data.getDataBean().getBid_result_package().get(i).getPackage_id().equals(data.getDataBean().getProject().get(j).getPackage_id())) {
                            data.getDataBean().getBid_result_package().get(i).setName(data.getDataBean().getProject().get(j).getName());
                        }
                    }
                }
                categoryAdapter.setPackages(data.getDataBean().getBid_result_package(), data.getDataBean().getShow_quote());
                binding.dividerView.setVisibility(View.VISIBLE);
            }
        }
        binding.subtitleText.setText(data.getDataBean().getCompany_name());
        // An empty sign date or "0" hides the row; otherwise the value gets the 天 suffix, so "30"
        // is shown as "30天".
        if (TextUtils.isEmpty(data.getDataBean().getSign_date()) || "0".equals(data.getDataBean().getSign_date())) {
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.titleText.setText(data.getDataBean().getSign_date() + "天");
        }

        // Without an end time the whole action row is hidden rather than left blank.
        if (TextUtils.isEmpty(data.getDataBean().getNotice_end_time_str())) {
            binding.actionLayout.setVisibility(View.GONE);
        } else {
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.timeText.setText(data.getDataBean().getNotice_end_time_str());
        }
        if (hasNoticeTypeOne) {
            binding.iconImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.pro_imgx, null));
            binding.bodyLayout.setVisibility(View.GONE);
        } else {

            if (data.getDataBean().getBid_result_package() != null
                    && data.getDataBean().getBid_result_package().size() > 0) {
                // Only the first package's remark is used, and a blank remark shows a dashed
                // placeholder.
                if (TextUtils.isEmpty(data.getDataBean().getBid_result_package().get(0).getRemark())) {
                    binding.labelText.setText("-----------");
                } else {
                    binding.labelText.setText(data.getDataBean().getBid_result_package().get(0).getRemark());
                }
            }
            binding.iconImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.def_imgx, null));
        }


        if (!TextUtils.isEmpty(data.getDataBean().getNotice_content())) {
            String webdata = data.getDataBean().getNotice_content();
            if (webView != null) {
                // The prepended style forces every element to a 35px font and 60px line height
                // with !important. No base URL is given, so relative links in the notice have
                // nothing to resolve against.
                webView.loadDataWithBaseURL(null, "<style>* {font-size:35px!important;line-height:60px!important;}</style>" + webdata, "text/html", "UTF-8", null);
            } else {
                binding.statusText.setVisibility(View.GONE);
            }
        } else {
            webView.setVisibility(View.GONE);
            binding.statusText.setVisibility(View.GONE);
        }
    }


    private ActivityTobtnClinchDetailBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Created on the application context, sized to fill the width and wrap its height, then
        // attached to binding.frameLayout at the end of this method.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        WebSettings webSettings = webView.getSettings();
        // With a wide viewport plus overview mode, the page width fits the view. Zoom uses
        // built-in pinch gestures with no on-screen zoom buttons.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // keep multi-touch (zoom) gestures inside the WebView
                if (motionEvent.getPointerCount() >= 2) {
                    ((WebView) view).requestDisallowInterceptTouchEvent(true);
                } else {
                    ((WebView) view).requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event to the WebView itself; the listener only
                // changes whether the parent may intercept it.
                return false;
            }
        });
        binding.frameLayout.addView(webView);
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // The binding has to exist before initView runs, since initView reads it.
        binding = ActivityTobtnClinchDetailBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "公示详情");
        initView();
    }

    @Override
    protected void onDestroy() {
        // Loads a blank page, clears history and removes the view from its parent before
        // destroying it; the field is cleared afterwards.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清除历史
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, including the first one after onCreate.
        loadData();
    }
}
