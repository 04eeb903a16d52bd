/*
 * Shows a titled web page whose URL and title come from intent extras. The page is displayed in a
 * WebView with JavaScript, zoom and a wide viewport enabled, and downloads started in the page are
 * passed to onDown with a file name taken from the URL. It also appends a tappable line that opens
 * the third-party SDK policy page in BaseWebViewActivity. Back presses step back through the
 * WebView history before leaving through the base title back action. onCreate installs the layout
 * before initWebView looks up its views.
 */
package com.belsabex.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.utils.TimeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class PrivacyWebViewActivity extends BlueTitleActivity {
    private WebView webView;

    private void initWebView() {
        webView = (WebView) findViewById(R.id.activity_base_web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        final TextView tv = findViewById(R.id.tv_hejiao_sdk);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // Lets a page served over https load http subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(getIntent().getStringExtra("url"));
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    // The name is the UTF-8-decoded URL with the static file prefix removed; for
                    // example ".../file/a%20b.pdf" gives "a b.pdf". A URL outside that prefix
                    // keeps the whole decoded URL as its name, and the undecoded URL is what gets
                    // downloaded.
                    String decodedUrl = URLDecoder.decode(url, "utf-8");
                    String fileName = decodedUrl.replace("https://static.procurement.example/file/", "");
                    downloadFile(url, fileName);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        // The span offsets 9 to 15 below select characters 9 through 14 of this exact string, so
        // they must change together with its wording.
        String linkText = "点击查看应用集成的第三方SDK说明";
        SpannableString spannableString = new SpannableString(linkText);
        // Make the "第三方SDK" part clickable
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(PrivacyWebViewActivity.this, BaseWebViewActivity.class);
                intent.putExtra("title", "第三方隐私政策");
                intent.putExtra("url", "https://www.procurement.example/agreement/thirdSdk.html?agent=wap");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Shows the link in orange with no underline, instead of the default link style.
                ds.setColor(TimeUtils.getColor(PrivacyWebViewActivity.this, R.color.orange));
                ds.setUnderlineText(false);
            }
        }, 9, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Appended, so the link follows any text the layout already gives this view.
        tv.append(spannableString);
        // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onInitViews() {
        super.setTitle2(getIntent().getStringExtra("title"));
    }

    public void downloadFile(String url, String fileName) {
        // Delegates to the inherited onDown, passing this activity.
        onDown(url, fileName, this);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // This calls the base titleBackAction, not the override below, which would lead
            // straight back here in a loop.
            super.titleBackAction();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState, R.layout.activity_base_webview);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed only after super.onDestroy has run.
        webView.destroy();
        webView = null;
    }

    @Override
    protected void titleBackAction() {
        // Routes the title bar back button through onBackPressed, so it also walks the page
        // history first.
        onBackPressed();
    }
}
