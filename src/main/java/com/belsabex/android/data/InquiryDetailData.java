/*
 * Wraps one InquiryDetailResult.DataBean for serialization. Its package-access field is visible to
 * other classes in this package, as well as through the getter and setter.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.common.InquiryDetailResult;

import java.io.Serializable;

public class InquiryDetailData implements Serializable {
    InquiryDetailResult.DataBean dataBean;

    public InquiryDetailResult.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(InquiryDetailResult.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
