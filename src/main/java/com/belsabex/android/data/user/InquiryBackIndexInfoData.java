/*
 * Wraps one InquiryBackIndexInfoResult.DataBean in a Serializable holder; getData returns exactly
 * what setData stored, or null if it was never called.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.common.InquiryBackIndexInfoResult;

import java.io.Serializable;

public class InquiryBackIndexInfoData implements Serializable {

    private InquiryBackIndexInfoResult.DataBean data;

    public InquiryBackIndexInfoResult.DataBean getData() {
        return data;
    }

    public void setData(InquiryBackIndexInfoResult.DataBean data) {
        this.data = data;
    }
}
