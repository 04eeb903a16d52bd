/*
 * Wraps one EvaluateListResult.DataBeanX for serialization. The field has package access, so
 * classes in this package can read it directly as well as through the accessors.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.common.EvaluateListResult;

import java.io.Serializable;

public class EvaluateListData implements Serializable {
    EvaluateListResult.DataBeanX dataBean;

    public EvaluateListResult.DataBeanX getDataBean() {
        return dataBean;
    }

    public void setDataBean(EvaluateListResult.DataBeanX dataBean) {
        this.dataBean = dataBean;
    }
}
