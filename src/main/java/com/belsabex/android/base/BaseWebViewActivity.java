/*
 * Shows a web page under the white title bar, taking the title from the "title" extra and the
 * address from the "url" extra. onCreate runs setupPage, which lays out the page and calls
 * initContent to set the title, and then initWebView configures the view and loads the address.
 * Links whose address contains "pdf" open in FileDisplayActivity instead of the page. With
 * "is_all_down" set, the address goes to onDown and the screen closes without loading anything.
 */
package com.belsabex.android.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belsabex.android.R;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.utils.StatusBarUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class BaseWebViewActivity extends TitleActivity {

    private WebView webView;

    /**
     * Runs inside setupPage, before initWebView, so the title is set before the page loads; a
     * missing "title" extra sets null text.
     */
    @Override
    protected void initContent() {
        String title = getIntent().getStringExtra("title");
        setTitleText(title);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // web_view lives in the layout that setupPage inflates, so this method must run after
        // setupPage.
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        // 如果打开的页面需要使用JavaScript
        webSettings.setJavaScriptEnabled(true);
        //是否允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否允许访问文件
        webSettings.setAllowFileAccess(true);

        webSettings.setSupportZoom(true);
        //设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        //支持viewport标签
        webSettings.setUseWideViewPort(true);
        //是否支持多窗口
        webSettings.setSupportMultipleWindows(true);
        //设置页面字符编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //是否启用DOM存储API（localStorage）。默认为false。
        webSettings.setDomStorageEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置WebViewClient  能够处理页面的各种事件
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the address itself.
                if (TextUtils.isEmpty(url)) {
                    return false;
                } else if (url.contains("pdf")) {
                    String fileName = "";
                    try {
                        fileName = URLDecoder.decode(url, "UTF-8");
                        if(fileName.contains("file/")){
                            String[] split = fileName.split("file/");
                            fileName = split[1];
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    FileDisplayActivity.start(BaseWebViewActivity.this,url, fileName,false);
                    return true;
                }
                return false;
            }
        });
        String url = getIntent().getStringExtra("url");
        if (getIntent().getBooleanExtra("is_all_down", false)) {
            // 批量下载: the zip goes to the app's download path, saved under its "key_file_name"
            onDown(url, getIntent().getStringExtra("key_file_name") + ".zip", this);
            // Closing here with return skips loadUrl, so no page is shown for a batch download.
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_beidge_web_view);
        StatusBarUtils.applyLightStatusBar(this, getWindow());
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling after destroy makes the null check in onKeyDown stop a late back key from
        // touching the destroyed view.
        webView.destroy();
        webView = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击的是返回键并且webView可以返回到上一个页面
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            //返回上一页
            webView.goBack();
            // The key is consumed only while there is page history; otherwise the default back
            // handling closes the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
