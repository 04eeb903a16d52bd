/*
 * Holds one DataBeanX.DataBean from the imported fee result; the reference is stored and returned
 * as is.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.FeeInformationResult;

import java.io.Serializable;

public class FeeInformationData implements Serializable {

    private FeeInformationResult.DataBeanX.DataBean dataBean;

    public FeeInformationResult.DataBeanX.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(FeeInformationResult.DataBeanX.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
