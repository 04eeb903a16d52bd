package com.alibaba.sdk.android.man;

/**
 * Stand-in for Alibaba Mobile Analytics' MANService (not served here): gives the analytics object.
 */
public class MANService {
    private final MANAnalytics analytics = new MANAnalytics();

    public MANAnalytics getMANAnalytics() {
        return analytics;
    }
}
