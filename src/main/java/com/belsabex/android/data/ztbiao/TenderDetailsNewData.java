package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderDetailsNewResult;

import java.io.Serializable;

/**
 * Holds one DataBean from the imported tender-details result as a Serializable holder, storing and
 * returning the same reference.
 */
public class TenderDetailsNewData implements Serializable {

    private TenderDetailsNewResult.DataBean dataBean;

    public TenderDetailsNewResult.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(TenderDetailsNewResult.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
