package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for jsbridge's BridgeHandler (not served here): native code the page calls by name.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
