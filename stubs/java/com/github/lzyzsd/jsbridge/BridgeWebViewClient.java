package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/**
 * Stand-in for jsbridge's BridgeWebViewClient (not served here): keeps pages in the bridge's WebView. The bridge
 * itself is a JavaScript interface of BridgeWebView, so this client needs no URL scheme of its own.
 */
public class BridgeWebViewClient extends WebViewClient {
    public BridgeWebViewClient(BridgeWebView webView) {
    }
}
