/*
 * Holds a single InquiryListForAppResult inquiry-list entry, not the whole list, in a Serializable
 * holder. Getter and setter pass the reference through unchanged.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.common.InquiryListForAppResult;

import java.io.Serializable;

public class InquiryListForAppData implements Serializable {


    private InquiryListForAppResult.DataBeanX.InquiryListBean data;

    public InquiryListForAppResult.DataBeanX.InquiryListBean getData() {
        return data;
    }

    public void setData(InquiryListForAppResult.DataBeanX.InquiryListBean data) {
        this.data = data;
    }

}
