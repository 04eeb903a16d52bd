package com.alibaba.sdk.android.man;

import android.util.Log;

/**
 * Stand-in for Alibaba Mobile Analytics' MANAnalytics (not served here): logs each event instead of reporting it.
 */
public class MANAnalytics {
    public void userRegister(String userNick) {
        Log.i("MANAnalytics", "userRegister " + userNick);
    }
}
