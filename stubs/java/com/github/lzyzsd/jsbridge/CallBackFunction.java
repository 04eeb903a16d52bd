package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for jsbridge's CallBackFunction (com.github.lzyzsd:jsbridge, not served here): hands a handler's answer
 * back to the page.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
