/*
 * Holds one DataBean from the imported trend result, setting and returning the same reference.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.user.ZcTrendResult;

import java.io.Serializable;

public class ZcTrendData implements Serializable {


    private ZcTrendResult.DataBean data;

    public ZcTrendResult.DataBean getData() {
        return data;
    }

    public void setData(ZcTrendResult.DataBean data) {
        this.data = data;
    }
}
