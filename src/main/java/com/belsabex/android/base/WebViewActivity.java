package com.belsabex.android.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.belsabex.android.R;
import com.belsabex.android.login.LoginActivity;
import com.belsabex.android.utils.StatusBarUtils;
import session.UserSession;

/**
 * WebView装载器
 */

public class WebViewActivity extends BaseActivity {

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        BridgeWebView webview = findViewById(R.id.webview);
        webview.setWebViewClient(new BridgeWebViewClient(webview));

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);

        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setDisplayZoomControls(false);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);

        webview.loadUrl(getIntent().getStringExtra("url"));


        webview.registerHandler("getUserInfos", (data, function) -> {


            BridgeWebViewNewActivity.UserInfoRequest request = null;
            String refresh = "0";
            if (!TextUtils.isEmpty(data)) {
                request = new Gson().fromJson(data,BridgeWebViewNewActivity.UserInfoRequest.class);
            }
            if (request != null) {
                refresh = request.getRefresh();
            }



            if (!"0".equals(refresh) && !UserSession.getInstance(WebViewActivity.this).isLogin()){
                Intent openIntent = new Intent(this, LoginActivity.class);
                startActivity(openIntent);
            }
        });

        webview.registerHandler("nativeDismis",(data, function)->onNativeDismiss(data,function));

    }

    private void  onNativeDismiss(String data, CallBackFunction function){
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, getWindow());
        setContentView(R.layout.activity_web_view);
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initWebView();
    }
}
