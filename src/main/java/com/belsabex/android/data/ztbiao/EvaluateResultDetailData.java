/*
 * Holds one DataBean from the imported evaluation-detail result as a Serializable holder, storing
 * and returning the same reference.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.EvaluateResultDetailResult;

import java.io.Serializable;

public class EvaluateResultDetailData implements Serializable {

    private EvaluateResultDetailResult.DataBean dataBean;

    public EvaluateResultDetailResult.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(EvaluateResultDetailResult.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
