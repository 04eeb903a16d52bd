/*
 * Wraps a list of DataBeanX.DataBean items from the imported question list result; the list
 * reference is stored and returned unchanged.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.QuestionListResult;

import java.io.Serializable;
import java.util.List;

public class QuestionListData implements Serializable {

    private List<QuestionListResult.DataBeanX.DataBean> dataBean;

    public List<QuestionListResult.DataBeanX.DataBean> getDataBean() {
        return dataBean;
    }

    public void setDataBean(List<QuestionListResult.DataBeanX.DataBean> dataBean) {
        this.dataBean = dataBean;
    }
}
