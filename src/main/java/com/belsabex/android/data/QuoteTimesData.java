/*
 * Holds one QuoteTimesResult.DataBean. In the sample, its total is text while reply_times is a
 * number, and this class only stores and returns that reference.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.common.QuoteTimesResult;

import java.io.Serializable;

public class QuoteTimesData implements Serializable {

    /**
     * data : {"total":"2","reply_times":1,"quotation_id":""}
     */

    private QuoteTimesResult.DataBean data;

    public QuoteTimesResult.DataBean getData() {
        return data;
    }

    public void setData(QuoteTimesResult.DataBean data) {
        this.data = data;
    }

}
