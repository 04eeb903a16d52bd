package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for jsbridge's BridgeWebView (com.github.lzyzsd:jsbridge, not served here): a WebView whose page calls
 * native handlers by name through the JavaScript object {@code WebViewJavascriptBridge}:
 * {@code WebViewJavascriptBridge.callHandler(name, data, callbackId)}. A handler's answer comes back to the page
 * as {@code WebViewJavascriptBridge_onCallBack(callbackId, data)}.
 */
@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageSide(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** The object the page sees; a call runs the named handler on the main thread, an unknown name is ignored. */
    public class PageSide {
        @JavascriptInterface
        public void callHandler(String handlerName, String data, String callbackId) {
            BridgeHandler handler = handlers.get(handlerName);
            if (handler == null) {
                return;
            }
            CallBackFunction callBack = answer -> loadUrl("javascript:WebViewJavascriptBridge_onCallBack("
                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer == null ? "" : answer) + ")");
            mainHandler.post(() -> handler.handler(data, callBack));
        }
    }
}
