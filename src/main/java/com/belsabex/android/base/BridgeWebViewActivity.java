package com.belsabex.android.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.belsabex.android.R;
import com.belsabex.android.login.LoginActivity;
import com.belsabex.android.utils.StatusBarUtils;
import app.session.UserPrefsStore;

/**
 * WebView装载器
 */

public class BridgeWebViewActivity extends BaseActivity {

    private boolean webViewReady;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        if (webViewReady) {
            return;
        }
        webViewReady = true;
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

        webview.loadUrl(getIntent().getStringExtra("webUrl"));


        webview.registerHandler("getUserInfos", (data, function) -> {


            UserInfoRequest request = null;
            String refresh = "0";
            if (!TextUtils.isEmpty(data)) {
                request = new Gson().fromJson(data,UserInfoRequest.class);
            }
            if (request != null) {
                refresh = request.getRefresh();
            }



            if (!"0".equals(refresh) && !UserPrefsStore.getInstance(BridgeWebViewActivity.this).isLogin()){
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

    /**
     * The page's "getUserInfos" call: refresh "0" only asks; any other value sends a logged-out
     * user to the login screen.
     */
    static class UserInfoRequest {
        private String refresh;

        String getRefresh() {
            return refresh;
        }
    }
}
