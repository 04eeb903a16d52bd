/*
 * Keeps one ViewQuoteListResult.DataBean in a Serializable holder. The accessors return or replace
 * the same reference.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.common.ViewQuoteListResult;

import java.io.Serializable;

public class ViewQuoteListData implements Serializable {

    private ViewQuoteListResult.DataBean data;

    public ViewQuoteListResult.DataBean getData() {
        return data;
    }

    public void setData(ViewQuoteListResult.DataBean data) {
        this.data = data;
    }
}
