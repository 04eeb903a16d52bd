/*
 * Holds one quote-detail DataBean as a Serializable holder; the setter stores the reference and
 * the getter returns that same reference.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.common.QuoteDetailResult;

import java.io.Serializable;

public class QuoteDetailData implements Serializable {

    private QuoteDetailResult.DataBean data;

    public QuoteDetailResult.DataBean getData() {
        return data;
    }

    public void setData(QuoteDetailResult.DataBean data) {
        this.data = data;
    }
}
