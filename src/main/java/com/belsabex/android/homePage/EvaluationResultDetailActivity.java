/*
 * Shows the detail of one evaluation result, fetched by the id passed in the "EResult" intent
 * extra. onCreate inflates the view binding, installs it with the page title and calls initView,
 * which creates the loading dialog, adds a WebView to the frame layout and attaches one adapter to
 * each of the two lists. onResume calls loadData every time the screen returns to the foreground.
 * On success, bindView fills the text fields, picks a single-package or multi-package layout and
 * loads the notice HTML into the WebView. onDestroy empties, detaches and destroys the WebView.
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ztbiao.EvaluateResultDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.data.ztbiao.EvaluateResultDetailData;
import com.belsabex.android.databinding.ActivityEvaluationResultDetailBinding;
import com.belsabex.android.homePage.adapter.EaluateResultConpanyDetailAdapter;
import com.belsabex.android.homePage.adapter.EvaluateResultCompanyCategoryAdapter;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.LoadingDialog;

import app.request3.EvaluateResultDetailRequest;

public class EvaluationResultDetailActivity extends BindingBlueTitleActivity {

    /**
     * Lists the bid candidates of the single package when there is exactly one package.
     */
    private EaluateResultConpanyDetailAdapter detailAdapter;
    private ActivityEvaluationResultDetailBinding binding;
    /**
     * Lists one row per package when there is more than one package.
     */
    private EvaluateResultCompanyCategoryAdapter categoryAdapter;
    private WebView webView;
    private LoadingDialog loadingDialog;

    private void loadData() {
        // The dialog is dismissed on both success and failure; bindView runs before the dismiss on
        // success.
        loadingDialog.show();
        EvaluateResultDetailRequest request = new EvaluateResultDetailRequest(EvaluationResultDetailActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener<EvaluateResultDetailData>() {
            @Override
            public void onSuccess(EvaluateResultDetailData data) {
                bindView(data);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showToast(EvaluationResultDetailActivity.this, message);
                loadingDialog.dismiss();
            }
        });
        // The id comes from the "EResult" extra, which the search screen sets from the chosen row.
        request.fetch(getIntent().getStringExtra("EResult"));
    }

    private void initLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);
    }

    private void bindView(EvaluateResultDetailData data) {

        String content;

        // Set when any package has notice type "1"; that case later hides the detail section and
        // skips the remark.
        boolean hasNoticeTypeOne = false;

        binding.commentText.setText(TextFormatUtils.formatText(data.getDataBean().getTender_name()));

        binding.footerTextSecond.setText(data.getDataBean().getNotice_start_time_str());

        // With a null or empty package list neither layout branch runs, so those views keep the
        // visibility set by the layout file.
        if (data.getDataBean().getEvaluate_result_package() != null && data.getDataBean().getEvaluate_result_package().size() > 0) {

            for (EvaluateResultDetailResult.DataBean.EvaluateResultPackageBean r : data.getDataBean().getEvaluate_result_package()) {
                // Stops at the first package whose notice type is "1"; one match is enough.
                if ("1".equals(r.getNotice_type())) {
                    hasNoticeTypeOne = true;
                    break;
                }
            }

            // Exactly one package: show the candidate list (commentList) and the footer, and hide
            // the per-package list.
            if (data.getDataBean().getEvaluate_result_package().size() == 1) {

                binding.footerLayout.setVisibility(View.VISIBLE);
                binding.footerTextThird.setText(data.getDataBean().getEvaluate_result_package().get(0).getNotice_type_str());
                binding.commentList.setVisibility(View.VISIBLE);
                binding.itemList.setVisibility(View.GONE);
                binding.itemLayout.setVisibility(View.VISIBLE);
                // The first project name goes into rankText; with no projects, itemText is shown
                // instead.
                if (data.getDataBean().getProject() != null && data.getDataBean().getProject().size() > 0) {
                    binding.rankText.setText(data.getDataBean().getProject().get(0).getName());
                } else {
                    binding.itemText.setVisibility(View.VISIBLE);
                }

                // Candidates are passed only when the list is non-empty, so an empty list leaves
                // the adapter as it was.
                if(data.getDataBean().getEvaluate_result_package().get(0).getWin_bid_candidate()!=null && data.getDataBean().getEvaluate_result_package().get(0).getWin_bid_candidate().size()>0){
                    detailAdapter.setSellers(data.getDataBean().getEvaluate_result_package().get(0).getWin_bid_candidate(),data.getDataBean().getShow_quote());
                }

                binding.divider.setVisibility(View.GONE);
            } else {
                // Two or more packages: hide the single-package views and show one row per
                // package.
                binding.commentList.setVisibility(View.GONE);
                binding.itemList.setVisibility(View.VISIBLE);
                binding.footerLayout.setVisibility(View.GONE);
                binding.itemLayout.setVisibility(View.GONE);
                binding.detailLayout.setVisibility(View.GONE);

                // Copies each project's name onto the package with the same package_id. For
                // example, packages with ids A and B and projects listed as B then A give package
                // A the second project's name. If several projects share an id, the last match
                // wins.
                for (int i = 0; i < data.getDataBean().getEvaluate_result_package().size(); i++) {
                    for (int j = 0; data.getDataBean().getProject() != null && j < data.getDataBean().getProject().size(); j++) {
                        if (data.getDataBean().getEvaluate_result_package().get(i).getPackage_id().equals(data.getDataBean().getProject().get(j).getPackage_id())) {
                            data.getDataBean().getEvaluate_result_package().get(i).setName(data.getDataBean().getProject().get(j).getName());
                        }
                    }

                }
                // The show_quote flag travels with the packages so the adapter can decide how to
                // show prices.
                categoryAdapter.setPackages(data.getDataBean().getEvaluate_result_package(),data.getDataBean().getShow_quote());

                binding.divider.setVisibility(View.VISIBLE);
            }
        }

        binding.scoreText.setText(data.getDataBean().getCompany_name());

        // The sign date is shown with a fixed suffix appended.
        binding.titleText.setText(data.getDataBean().getSign_date() + "天");

        binding.footerText.setText(data.getDataBean().getNotice_end_time_str());

        if (hasNoticeTypeOne) {
            binding.detailLayout.setVisibility(View.GONE);
        } else {

            // Only the first package's remark is shown; an empty remark shows a dashed
            // placeholder.
            if (data.getDataBean().getEvaluate_result_package() != null && data.getDataBean().getEvaluate_result_package().size() > 0) {
                if (TextUtils.isEmpty(data.getDataBean().getEvaluate_result_package().get(0).getRemark())) {
                    binding.gradeText.setText("-----------");
                } else {
                    binding.gradeText.setText(data.getDataBean().getEvaluate_result_package().get(0).getRemark());
                }

            }

        }

        if (!TextUtils.isEmpty(data.getDataBean().getNotice_content())) {
            content = data.getDataBean().getNotice_content();
            // The style rule prefixed to the HTML forces the font size and line height on every
            // element. The null base URL loads the content with no page origin.
            if(webView != null) webView.loadDataWithBaseURL(null, "<style>* {font-size:35px!important;line-height:60px!important;}</style>" + content, "text/html", "UTF-8", null);
            else binding.dateText.setVisibility(View.GONE);
        } else {
            // With no notice content, both the WebView and its label are hidden.
            if (webView != null) webView.setVisibility(View.GONE);
            binding.dateText.setVisibility(View.GONE);
        }


    }

    private void initView() {
        initLoadingDialog();
        // Must run before bindView because bindView loads into the WebView this creates.
        initWebView();
        binding.commentList.setHasFixedSize(true);
        // Disabling nested scrolling lets the outer scroll view do all the scrolling for this
        // list.
        binding.commentList.setNestedScrollingEnabled(false);
        categoryAdapter = new EvaluateResultCompanyCategoryAdapter(this);
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemList.setAdapter(categoryAdapter);

        detailAdapter = new EaluateResultConpanyDetailAdapter(this);
        // The candidate adapter draws its rows with the company item layout.
        detailAdapter.setLayoutResId(R.layout.layout_evaluate_result_company);
        binding.commentList.setLayoutManager(new LinearLayoutManager(this));
        binding.commentList.setAdapter(detailAdapter);
    }



    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // 创建一个WebView实例
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Built in code from the application context and added to frameLayout below, not declared
        // in the layout file.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);

        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        //允许加载混合内容
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //支持缩放(适配到当前屏幕) 默认为true
        webView.getSettings().setSupportZoom(true);

        //设置内置的缩放控件 。 若为false，则该WebView不可缩放  默认为false
        webView.getSettings().setBuiltInZoomControls(true);

        //让WebView支持HTML中Viewport的标签。默认为false。
        //即按照html里设置的视图时行展示。 若为false 则不支持
        webView.getSettings().setUseWideViewPort(true);

        //是否使用缩放控件  默认为true 表示使用
        webView.getSettings().setDisplayZoomControls(false);

        //布局方式 默认为 LayoutAlgorithm.NARROW_COLUMNS
        // LayoutAlgorithm.NORMAL 保持内容的原始大小。
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);

        //处理WebView与外层滚动控件的触摸冲突
        webView.setOnTouchListener((v, event) -> onWebViewTouch(v, event));

        // Because the WebView is always added here, onDestroy can rely on it having a parent.
        binding.frameLayout.addView(webView);
    }

    /**
     * 触摸webView时处理其与ScrollView滚动事件冲突问题
     *
     * @param v     WebView
     * @param event 触摸事件
     */
    private static boolean onWebViewTouch(View v, MotionEvent event) {

        // With two or more fingers down the parent is told not to intercept, so pinch zoom reaches
        // the WebView. A single finger lets the outer scroll view take over. Returning false lets
        // the WebView still handle the event itself.
        WebView webView = (WebView) v;
        // 判断当前是拖动还是点击，2及2个以上按压为拖动
        int pointCount = event.getPointerCount();
        // 多点触控时请求父控件不拦截事件
        webView.requestDisallowInterceptTouchEvent(pointCount >= 2);
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must exist before setupContent and initView, both of which use it.
        binding = ActivityEvaluationResultDetailBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "评标公示详情");
        initView();
    }

    @Override
    protected void onDestroy() {

        // Loads an empty page and clears history, then detaches the WebView from its parent before
        // destroy, and finally drops the reference.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen fetches the detail again and
        // bindView runs again.
        loadData();
    }

}
