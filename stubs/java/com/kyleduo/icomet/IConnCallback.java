package com.kyleduo.icomet;

/**
 * Stand-in for the iComet client's IConnCallback (not served here): told how the connection goes.
 */
public interface IConnCallback {
    void onSuccess();

    void onFail(String failMsg);

    void onDisconnect();

    /** Before the given reconnect attempt; returning true gives up reconnecting. */
    boolean onReconnect(int times);

    void onReconnectSuccess(int times);

    void onStop();
}
