/*
 * Shows one change notice of a tender, identified by the "notice_id" and "t_id" extras. One
 * request fetches the notice, its change records and its files, and showNoticeDetail binds them.
 * The view binding is not kept in a field; onCreate passes it into each step, and the request
 * listener captures it. Both adapters and a hand-built WebView exist before the request is sent,
 * and onDestroy empties, detaches and destroys the WebView.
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

import app.api.RecordDetailRequest;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.ztbiao.RecordDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.RecordDetailData;
import com.belsabex.android.databinding.ActivityChangeAnnouncementDetailBinding;
import com.belsabex.android.jicai.adapter.AskQuestionChangeTimeItemAdapter;
import com.belsabex.android.jicai.adapter.NotiveDownFileItemAdapter;
import com.belsabex.android.utils.BadgeUtils;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

public class ChangeAnnouncementDetailActivity extends BindingBlueTitleActivity {
    private NotiveDownFileItemAdapter noticeFileAdapter;
    private AskQuestionChangeTimeItemAdapter recordAdapter;
    private WebView webView;
    private String noticeId;
    private String tenderId;

    /**
     * A failed request only shows the server message as a toast and leaves every view empty.
     */
    private void loadNoticeDetail(ActivityChangeAnnouncementDetailBinding binding) {
        RecordDetailRequest request = new RecordDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<RecordDetailData>() {
            @Override
            public void onSuccess(RecordDetailData data) {
                showNoticeDetail(data, binding);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(ChangeAnnouncementDetailActivity.this, msg);
            }
        });
        request.loadRecordDetail(noticeId, tenderId);
    }

    /**
     * Both ids must be read here, before loadNoticeDetail sends them. The WebView and adapters
     * that the response fills are created here as well.
     */
    private void initRecyclerViews(ActivityChangeAnnouncementDetailBinding binding) {
        noticeId = getIntent().getStringExtra("notice_id");
        tenderId = getIntent().getStringExtra("t_id");
        noticeFileAdapter = new NotiveDownFileItemAdapter(this);
        noticeFileAdapter.setLayoutResId(R.layout.file_item_layout);
        recordAdapter = new AskQuestionChangeTimeItemAdapter(this);
        recordAdapter.setLayoutResId(R.layout.question_time_item_layout);
        initWebView(binding);
        noticeFileAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<RecordDetailResult.DataBean.NoticeDataBean.FileBean>() {
            @Override
            public void onItemClick(RecordDetailResult.DataBean.NoticeDataBean.FileBean item) {
                // A URL already holding the image server address is kept; any other URL gets that
                // address prepended, so "/b.doc" becomes getImageUrl() + "/b.doc". The result is
                // written back into the item, so later taps reuse the full URL, and the contains
                // check keeps it from being prefixed twice.
                String downloadUrl = item.getUrl().contains(ServerAddress.getImageUrl()) ? item.getUrl() : ServerAddress.getImageUrl() + item.getUrl();
                item.setUrl(downloadUrl);
                onDown(item.getUrl(), item.getName(), ChangeAnnouncementDetailActivity.this);
            }
            @Override
            public void onItemSelected(RecordDetailResult.DataBean.NoticeDataBean.FileBean item, boolean isSelected) {

            }
        });
        binding.rvFile.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFile.setAdapter(noticeFileAdapter);
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecord.setAdapter(recordAdapter);
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(ActivityChangeAnnouncementDetailBinding binding) {
        // Full width with wrap-content height, so the WebView's height follows its content inside
        // webContainer.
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
        webView.setOnTouchListener(ChangeAnnouncementDetailActivity::onWebViewTouch);
        binding.webContainer.addView(webView);
    }

    /**
     * Two or more pointers ask the parents not to intercept, so a pinch zooms the WebView; one
     * pointer lets them intercept and scroll. Returning false lets the WebView handle the event as
     * well.
     */
    private static boolean onWebViewTouch(View v, MotionEvent event) {
        if (event.getPointerCount() >= 2) {
            ((WebView)v).requestDisallowInterceptTouchEvent(true);
        } else {
            ((WebView)v).requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
    private void showNoticeDetail(RecordDetailData data, ActivityChangeAnnouncementDetailBinding binding) {
        // An empty notice title falls back to the tender's name.
        if (TextUtils.isEmpty(data.getDataBean().getNoticeData().getTitle())) {
            binding.tvTitle.setText(data.getDataBean().getTenderData().getTender_name());
        } else {
            binding.tvTitle.setText(data.getDataBean().getNoticeData().getTitle());
        }
        // An empty time leaves tvTime as the layout set it. When BadgeUtils.isNumeric accepts the
        // value, it is parsed and formatted as a timestamp; any other text is shown after the
        // label as it came.
        if (!TextUtils.isEmpty(data.getDataBean().getNoticeData().getTime())) {
            if (BadgeUtils.isNumeric(data.getDataBean().getNoticeData().getTime())) {
                binding.tvTime.setText("变更时间:" + TimeUtils.formatTimestamp(NumberUtils.parseNumber(data.getDataBean().getNoticeData().getTime())));
            } else {
                binding.tvTime.setText("变更时间:" + data.getDataBean().getNoticeData().getTime());
            }
        }
        if (TextUtils.isEmpty(data.getDataBean().getNoticeData().getContent())) {
            binding.contentLayout.setVisibility(View.GONE);
        } else {
            String htmlContent = data.getDataBean().getNoticeData().getContent();
            // The style block uses !important to force a 35px font on every element but sets the
            // 60px line height without it, so the content's own line heights can win. Paragraphs
            // get the color #212121.
            webView.loadDataWithBaseURL(null, "<style>* {font-size:35px!important;line-height:60px;}p{color:#212121;}</style>" + htmlContent, "text/html", "UTF-8", null);
        }
        // Records are set even when the list is empty. Files are handled differently: their
        // section is hidden when the list is null or empty.
        recordAdapter.setItems(data.getDataBean().getRecordData());
        if (data.getDataBean().getNoticeData().getFile() == null || data.getDataBean().getNoticeData().getFile().size() == 0) {
            binding.fileLayout.setVisibility(View.GONE);
        } else {
            noticeFileAdapter.setItems(data.getDataBean().getNoticeData().getFile());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityChangeAnnouncementDetailBinding binding = ActivityChangeAnnouncementDetailBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "变更公告详情");
        initRecyclerViews(binding);
        loadNoticeDetail(binding);
    }

    @Override
    protected void onDestroy() {
        if(webView!=null){
            // Loading an empty page stops the old content. The view is detached before destroy(),
            // and nulling the field drops the activity's reference to it.
            webView.loadDataWithBaseURL(null,"","text/html","utf-8",null);

            //清空历史记录
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }
}
