/*
 * Holds one DataBean from the imported new-tender list result, setting and returning the same
 * reference.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.NewTenderListResult;

import java.io.Serializable;

public class NewTenderListData implements Serializable {


    private NewTenderListResult.DataBean dataBean;

    public NewTenderListResult.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(NewTenderListResult.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
