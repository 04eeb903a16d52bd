/*
 * Shows one tender announcement whose id arrives as the "t_id" extra. A single request fetches the
 * tender, and its name, creation time, HTML body and attachment list are bound into the layout.
 * onCreate builds the attachment adapter and a WebView, added by hand to the frame layout, before
 * it sends the request, so the success callback finds both ready. onDestroy empties, detaches and
 * destroys the WebView.
 */
package com.belsabex.android.jicai;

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

import app.api.TenderContentRequest;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.ztbiao.TenderContentResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.TenderContentData;
import com.belsabex.android.databinding.ActivityAnnouncementDetailBinding;
import com.belsabex.android.jicai.adapter.DownFileItemAdapter;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.ToastUtils;

public class AnnouncementDetailActivity extends BindingBlueTitleActivity {
    private ActivityAnnouncementDetailBinding binding;
    private DownFileItemAdapter attachAdapter;
    private WebView webView;
    private String tenderId;

    private void loadTenderContent() {
        TenderContentRequest request = new TenderContentRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<TenderContentData>() {
            @Override
            public void onSuccess(TenderContentData data) {
                bindTenderData(data);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(AnnouncementDetailActivity.this, msg);
            }
        });
        request.send(tenderId);
    }

    /**
     * Every field is read through data.getDataBean(). An empty content string leaves the WebView
     * blank.
     */
    private void bindTenderData(TenderContentData data) {
        binding.secondTextView.setText(TextFormatUtils.format(data.getDataBean().getTender_name()));
        binding.firstTextView.setText("创建时间:" + data.getDataBean().getAdd_time_str());
        if (!TextUtils.isEmpty(data.getDataBean().getContent())) {
            String htmlContent = data.getDataBean().getContent();
            // onDestroy sets webView to null, so a response that arrives after teardown skips the
            // body.
            if (webView != null) {
                // The style block placed before the HTML uses !important to force a 35px font and
                // a 60px line height on every element, overriding the content's own sizes.
                webView.loadDataWithBaseURL(null, "<style>* {font-size:35px!important;line-height:60px!important;}</style>" + htmlContent, "text/html" , "UTF-8", null);
            }
        }
        // A null or empty attachment list hides the whole bottom section instead of showing an
        // empty list.
        if (data.getDataBean().getAttach() == null || data.getDataBean().getAttach().size() == 0) {
            binding.bottomLayout.setVisibility(View.GONE);
        } else {
            attachAdapter.setItems(data.getDataBean().getAttach());
        }
    }

    /**
     * The tender id must be read here, because loadTenderContent sends it right after this
     * returns. The WebView is also created before any response can arrive.
     */
    private void initView() {
        tenderId = getIntent().getStringExtra("t_id");
        attachAdapter = new DownFileItemAdapter(this);
        attachAdapter.setLayoutResId(R.layout.file_item_layout);
        initWebView();
        binding.secondTextView.getPaint().setFakeBoldText(true);
        attachAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<TenderContentResult.DataBean.AttachBean>() {
            @Override
            public void onItemClick(TenderContentResult.DataBean.AttachBean item) {
                // A URL that already contains the image server address is used as is; any other
                // URL gets that address prepended, so "/a.pdf" becomes getImageUrl() + "/a.pdf".
                String downloadUrl = item.getUrl().contains(ServerAddress.getImageUrl()) ? item.getUrl() : ServerAddress.getImageUrl() + item.getUrl();
                onDown(downloadUrl, item.getName(), AnnouncementDetailActivity.this);
            }
            @Override
            public void onItemSelected(TenderContentResult.DataBean.AttachBean item, boolean isSelected) {

            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(attachAdapter);
    }
    /**
     * With two or more pointers down, the WebView asks its parents not to intercept, so a pinch
     * reaches its zoom. With one pointer the parents may intercept and scroll. Returning false
     * lets the WebView handle the event as well.
     */
    private static boolean onWebViewTouch(View v, MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            ((WebView)v).requestDisallowInterceptTouchEvent(true);
        } else {
            ((WebView)v).requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Full width with wrap-content height, so the WebView's height follows its loaded content
        // inside the frame layout.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(linearParams);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setBuiltInZoomControls(true);

        // A wide viewport plus overview mode lays the page out at its own width and zooms it out
        // to fit the screen.
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setDisplayZoomControls(false);

        //宽度不够时的排列方式
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        //自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setOnTouchListener(AnnouncementDetailActivity::onWebViewTouch);
        binding.frameLayout.addView(webView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityAnnouncementDetailBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "招标公告详情");
        initView();
        loadTenderContent();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {

            // Loading an empty page stops the current content. The view must then be detached from
            // its parent before destroy(), and nulling the field lets late callbacks see that it
            // is gone.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            //清空历史记录
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }
}
