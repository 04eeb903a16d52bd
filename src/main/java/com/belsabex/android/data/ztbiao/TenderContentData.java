/*
 * Holds one DataBean from the imported tender-content result, setting and returning the same
 * reference.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderContentResult;

import java.io.Serializable;

public class TenderContentData implements Serializable {
    private TenderContentResult.DataBean dataBean;

    public TenderContentResult.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(TenderContentResult.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
