/*
 * Hosts a JS-bridge WebView that loads the "webUrl" extra and answers two calls from the page:
 * "getUserInfos" replies with the stored session as JSON, and "nativeDismis" closes the screen.
 * initWebView runs from both onCreate and onResume, but the webViewReady flag lets only the first
 * run configure, load and register handlers.
 */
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
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.belsabex.android.R;
import com.belsabex.android.login.LoginActivity;
import com.belsabex.android.utils.StatusBarUtils;
import app.session.UserPrefsStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * WebView装载器
 */

public class BridgeWebViewActivity extends BaseActivity {

    private boolean webViewReady;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // onResume follows every onCreate and each return to the screen; without this guard the
        // page would reload and the handlers would be registered again.
        if (webViewReady) {
            return;
        }
        webViewReady = true;
        BridgeWebView webview = findViewById(R.id.webview);
        webview.setWebViewClient(new BridgeWebViewClient(webview));

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);

        // Lets an https page load http resources.
        webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setDisplayZoomControls(false);
        // Single-column layout with overview mode fits a wide page to the screen width.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);

        webview.loadUrl(getIntent().getStringExtra("webUrl"));


        webview.registerHandler("getUserInfos", (data, function) -> {


            UserInfoRequest request = null;
            // "0" is kept only when data is empty; data without a "refresh" key leaves refresh
            // null, which counts as not "0", so {} from a logged-out user opens the login screen
            // just as {"refresh":"1"} does.
            String refresh = "0";
            if (!TextUtils.isEmpty(data)) {
                request = new Gson().fromJson(data,UserInfoRequest.class);
            }
            if (request != null) {
                refresh = request.getRefresh();
            }



            UserPrefsStore store = UserPrefsStore.getInstance(this);
            if (!"0".equals(refresh) && !store.isLogin()){
                Intent openIntent = new Intent(this, LoginActivity.class);
                startActivity(openIntent);
            }
            // LinkedHashMap keeps the keys in insertion order, so the JSON fields come out in this
            // order.
            Map<String, String> infos = new LinkedHashMap<>();
            infos.put("token", HttpConfig.getInstance(this).getAccessToken());
            infos.put("user_id", store.getUid());
            infos.put("real_name", store.getUserName());
            infos.put("mobile", store.getUserMobile());
            infos.put("role_type", store.getRole());
            infos.put("company_id", store.getCompanyId());
            infos.put("company_name", store.getCompanyName());
            // The reply is sent at once with whatever the session holds now, without waiting for a
            // login started above.
            function.onCallBack(new Gson().toJson(infos));
        });

        webview.registerHandler("nativeDismis",(data, function)->onNativeDismiss(data,function));

    }

    /**
     * The page's data and callback are not used, so the page gets no reply before the screen
     * closes.
     */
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
     * user to the login screen. Either way the page is answered with the stored session, empty
     * when no one is logged in.
     */
    static class UserInfoRequest {
        /**
         * Gson fills this from the "refresh" key; it stays null when the key is absent.
         */
        private String refresh;

        String getRefresh() {
            return refresh;
        }
    }
}
