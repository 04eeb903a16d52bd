package com.alibaba.sdk.android.man;

/**
 * Stand-in for Alibaba Mobile Analytics' MANServiceProvider (not served here): analytics services are not rebuilt;
 * the service it gives logs the events it is told of.
 */
public class MANServiceProvider {
    private static final MANService SERVICE = new MANService();

    private MANServiceProvider() {
    }

    public static MANService getService() {
        return SERVICE;
    }
}
