/*
 * Wraps a list of DataBean items from the imported record list result so the list can travel as
 * one Serializable object.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.RecordListResult;

import java.io.Serializable;
import java.util.List;

public class RecordListData implements Serializable {

    private List<RecordListResult.DataBean> dataBean ;

    public List<RecordListResult.DataBean> getDataBean() {
        return dataBean;
    }

    public void setDataBean(List<RecordListResult.DataBean> dataBean) {
        this.dataBean = dataBean;
    }
}
