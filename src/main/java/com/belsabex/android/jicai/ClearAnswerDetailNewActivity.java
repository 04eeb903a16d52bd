/*
 * Shows one clarification entry: its title, its HTML body in a WebView, a time line, attached
 * files and a read-log list. loadDetail signs a timestamped request and fetches the detail through
 * ApiClient. On a 2000 code it passes the data to bindDetail, then to recordView, then fills the
 * log list. ClarifyRecordRequest is submitted with "1" when the entry is viewed and with "2"
 * before a file download, but only when the entry's adding role differs from the stored user's
 * role. The detail is loaded from initView during onCreate and again in every onResume.
 */
package com.belsabex.android.jicai;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.contract.ClarifyDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.ClarifyListData;
import com.belsabex.android.jicai.adapter.ClearAnsAdapter;
import com.belsabex.android.jicai.adapter.ClearAnsReadFileAdapter;
import com.belsabex.android.utils.ToastUtils;

import clarifyrecord.ClarifyRecordRequest;
import app.network.ApiClient;
import app.network.RxSchedulers;
import app.session.UserPrefsStore;
import app.rx.ResultObserver;
import app.net.RequestSigner;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 澄清回答详情
 */
public class ClearAnswerDetailNewActivity extends BlueTitleActivity {
    private TextView updateTimeText, titleText;
    private WebView webView;
    private LinearLayout contentLayout, fileLayout, logLayout;

    private ClearAnsAdapter fileAdapter;
    private ClearAnsReadFileAdapter readFileAdapter;
    /**
     * Taken from the "cId" extra; stays null when that extra is empty or missing.
     */
    private String clarifyId;//澄清答疑id
    /**
     * Replaced in initView by the "tender_id" extra and sent with both the detail and the record
     * requests.
     */
    private String tenderId = "";//投标项目的Id

    /**
     * roleId must be non-null. No view is recorded when the current user's role added the entry.
     */
    private void  recordView(String roleId){
        if (!roleId.equals(UserPrefsStore.getInstance(this).getRoleId())){
            ClarifyRecordRequest request = new ClarifyRecordRequest(this);

            request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                @Override
                public void onFailed(String errorMessage, int errorCode) {
                    ToastUtils.showToast(ClearAnswerDetailNewActivity.this,errorMessage);
                }

                @Override
                public void onSuccess(Object data) {
                }
            });

            // "1" marks a view record, while the file click handler submits "2" for a download.
            request.submit(tenderId,clarifyId,"1");
        }
    }

    private void loadDetail() {
        // Converts milliseconds to whole seconds, e.g. 1700000000123 ms becomes "1700000000".
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        // The signature covers the service, method and version names, the app credentials and this
        // timestamp; the same timestamp string is also sent with the request.
        String sign = RequestSigner.sign("bid", "clarifyDetailApi", "V1", "APP_ID_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", timestamp);
        RequestParams requestParams = new RequestParams();
        requestParams.add("tId", tenderId);
        requestParams.add("id", clarifyId);
        ApiClient.getInstance().createApi(ClearAnswerDetailNewActivity.this).getClarifyDetail(requestParams.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResultObserver<ClarifyDetailResult>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showCustomToastLegacy(ClearAnswerDetailNewActivity.this, "加载失败");
                    }

                    @Override
                    public void onNext(@NonNull ClarifyDetailResult clearAnswerDetailBean) {
                        // 2000 is the only code treated as success; any other code shows the
                        // server's message.
                        if (2000 == clearAnswerDetailBean.getCode()) {
                            if (clearAnswerDetailBean.getData() != null) {
                                bindDetail(clearAnswerDetailBean.getData());

                                if (clearAnswerDetailBean.getData().getClarifyData() != null){
                                    // Runs after bindDetail and only when clarify data exists, so
                                    // a view is submitted on each such successful load, including
                                    // reloads from onResume.
                                    recordView(clearAnswerDetailBean.getData().getClarifyData().getAdd_role_id());
                                }
                                // The read-log section is shown only when the log list is
                                // non-empty.
                                if (clearAnswerDetailBean.getData().getLog() != null && clearAnswerDetailBean.getData().getLog().size() != 0) {
                                    logLayout.setVisibility(View.VISIBLE);
                                    readFileAdapter.setItems(clearAnswerDetailBean.getData().getLog());
                                } else {
                                    logLayout.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.showCustomToastLegacy(ClearAnswerDetailNewActivity.this, "信息错误");
                            }
                        }else {
                            ToastUtils.showToast(ClearAnswerDetailNewActivity.this,clearAnswerDetailBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Returns early when there is no clarify data, leaving every view in its current state.
     */
    private void bindDetail(ClarifyDetailResult.DataBean detailBean) {
        //详情加载
        if (detailBean.getClarifyData() == null) {
            ToastUtils.showCustomToastLegacy(this, "答疑信息错误");
            return;
        }
        //对标题进行赋值
        titleText.setText(detailBean.getClarifyData().getTitle());
        if (!TextUtils.isEmpty(detailBean.getClarifyData().getContent())) {
            String html = detailBean.getClarifyData().getContent();
            if (webView != null) {
                // Prepends a style rule that forces font size and line height on every element, so
                // the server HTML renders at a readable size in the wide viewport.
                String body = "<style>* {font-size:35px!important;line-height:60px!important;}</style>" + html;
                //进行数据展示
                webView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
            }
        } else {
            contentLayout.setVisibility(View.GONE);
        }
        // The update time is preferred over the submit time; if both are empty, the time text is
        // left unchanged.
        if (!TextUtils.isEmpty(detailBean.getClarifyData().getUpdate_time_i())) {
            updateTimeText.setText("变更时间:" + detailBean.getClarifyData().getUpdate_time_i());
        } else if (!TextUtils.isEmpty(detailBean.getClarifyData().getAdd_time_i())) {
            updateTimeText.setText("提交时间:" + detailBean.getClarifyData().getAdd_time_i());
        }

        //处理澄清文件列表数据
        List<ClarifyListData.FileNameData> filenames = new ArrayList<>();
        // File is parsed as a JSON object that maps each file name to its URL, e.g.
        // {"a.pdf":"/f/a.pdf"} yields one item named a.pdf with URL /f/a.pdf.
        if (detailBean.getClarifyData().getFile() == null) {
            fileLayout.setVisibility(View.GONE);
        } else {
            try {
                JSONObject jsonobject = new JSONObject(detailBean.getClarifyData().getFile());
                Iterator<String> keys = jsonobject.keys();
                while (keys.hasNext()) {//遍历JSONObject
                    String fileName = keys.next();// 获得key
                    // A failure on one key skips only that entry. A malformed JSON string is
                    // caught by the outer catch, leaves filenames empty and hides the file
                    // section.
                    try {
                        ClarifyListData.FileNameData nameData = new ClarifyListData.FileNameData();
                        String fileUrl = jsonobject.getString(fileName);
                        nameData.setFileName(fileName);
                        nameData.setFileUrl(fileUrl);

                        // The adding role id is copied onto each file so the click handler can
                        // compare it with the current user.
                        nameData.setRoleId(detailBean.getClarifyData().getAdd_role_id());
                        filenames.add(nameData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            fileLayout.setVisibility(filenames.size() == 0 ? View.GONE : View.VISIBLE);
            fileAdapter.setItems(filenames);
        }

    }

    /**
     * With two or more pointers, parents are told not to intercept, so a pinch zoom reaches the
     * WebView. Returning false lets the WebView still handle every event itself.
     */
    private static boolean handleWebTouch(View view, MotionEvent motionEvent) {
        ((WebView) view).requestDisallowInterceptTouchEvent(motionEvent.getPointerCount() >= 2);
        return false;
    }

    private void initView() {
        tenderId = getIntent().getStringExtra("tender_id");

        if (!TextUtils.isEmpty(getIntent().getStringExtra("cId"))) {
            clarifyId = getIntent().getStringExtra("cId");
        }
        RecyclerView filelist = findViewById(R.id.jc_cad_recyclerview_file);
        fileAdapter = new ClearAnsAdapter(ClearAnswerDetailNewActivity.this);
        fileAdapter.setLayoutResId(R.layout.item_clearansewer_file);

        webView = findViewById(R.id.jc_cad_content_web);
        updateTimeText = findViewById(R.id.jc_cad_time);
        titleText = findViewById(R.id.jc_cd_title);
        contentLayout = findViewById(R.id.jc_cad_contact_layout);
        fileLayout = findViewById(R.id.jc_cad_file_layout);
        // Draws the title in bold through the paint.
        titleText.getPaint().setFakeBoldText(true);
        //设置WebView属性，能够执行Javascript脚本
        initWebView();

        //阅读更多
        logLayout = findViewById(R.id.jc_cad_more_layout);

        fileAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ClarifyListData.FileNameData>() {
            @Override
            public void onItemSelected(ClarifyListData.FileNameData filename, boolean isSelected)
            {}

            @Override
            public void onItemClick(ClarifyListData.FileNameData filename) {
                if (TextUtils.isEmpty(filename.getFileUrl())) {
                    ToastUtils.showToast(ClearAnswerDetailNewActivity.this, "下载链接有误");
                } else {
                    // If the file's role matches the stored user's role, the download starts at
                    // once. Otherwise a "2" record is submitted first, and the download runs only
                    // if that request succeeds; on failure only a toast is shown.
                    if (filename.getRoleId().equals(UserPrefsStore.getInstance(ClearAnswerDetailNewActivity.this).getRoleId())){
                        //当角色ID一致时，直接进行下载文件
                        String fileUrl = filename.getFileUrl().contains(ServerAddress.getImageUrl())? filename.getFileUrl() :ServerAddress.getImageUrl() + filename.getFileUrl();
                        onDown(fileUrl, filename.getFileName(), ClearAnswerDetailNewActivity.this);
                    }else{
                        //当角色ID不一致时，请求成功后再下载文件
                        ClarifyRecordRequest request = new ClarifyRecordRequest(ClearAnswerDetailNewActivity.this);

                        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                            @Override
                            public void onFailed(String errorMessage, int errorCode) {
                                ToastUtils.showToast(ClearAnswerDetailNewActivity.this,errorMessage);
                            }

                            @Override
                            public void onSuccess(Object data) {
                                String fileUrl = filename.getFileUrl().contains(ServerAddress.getImageUrl())? filename.getFileUrl() :ServerAddress.getImageUrl() + filename.getFileUrl();
                                onDown(fileUrl, filename.getFileName(), ClearAnswerDetailNewActivity.this);
                            }
                        });

                        request.submit(tenderId,clarifyId,"2");
                    }

                }
            }
        });

        filelist.setLayoutManager(new LinearLayoutManager(this));
        filelist.setAdapter(fileAdapter);


        RecyclerView readfiles = findViewById(R.id.jc_kd_file_read_listview);
        readFileAdapter = new ClearAnsReadFileAdapter(ClearAnswerDetailNewActivity.this);
        readFileAdapter.setLayoutResId(R.layout.item_info_list_file);

        readfiles.setLayoutManager(new LinearLayoutManager(this));
        readfiles.setAdapter(readFileAdapter);
        //初始加载数据
        loadDetail();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        //允许加载网络图片
        webView.getSettings().setBlockNetworkImage(false);
        //允许混合内容
        webView.getSettings().setMixedContentMode(
                WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        //是否允许缩放
        webView.getSettings().setSupportZoom(true);
        //设置内置的缩放控件
        webView.getSettings().setBuiltInZoomControls(true);
        //自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        //设置不显示缩放控件
        webView.getSettings().setDisplayZoomControls(false);
        //设置自适应屏幕
        webView.getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setLoadWithOverviewMode(true);

        // Installs handleWebTouch for multi-touch handling.
        webView.setOnTouchListener((view, event) -> handleWebTouch(view, event));
    }

    @Override
    protected void onInitViews() {
        setTitle2("澄清答疑详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before initView looks up its views.
        super.setupContent(savedInstanceState, R.layout.activity_clear_answer_detail_new);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the detail is requested twice on first
        // display, and again each time the screen returns to the foreground.
        loadDetail();
    }
}
