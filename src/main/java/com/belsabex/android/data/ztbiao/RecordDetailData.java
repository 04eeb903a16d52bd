/*
 * Holds one DataBean from the imported record-detail result, storing and returning the same
 * reference.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.RecordDetailResult;

import java.io.Serializable;

public class RecordDetailData implements Serializable {

    private RecordDetailResult.DataBean dataBean;

    public RecordDetailResult.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(RecordDetailResult.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
