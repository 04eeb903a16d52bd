/*
 * Wraps a list of DataBeanX.DataBean items from the imported buyer tender list result so they can
 * move as one Serializable object.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.BuyerTenderListResult;

import java.io.Serializable;
import java.util.List;

public class BuyerTenderListData implements Serializable {

    private List<BuyerTenderListResult.DataBeanX.DataBean> dataBeans;

    public List<BuyerTenderListResult.DataBeanX.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<BuyerTenderListResult.DataBeanX.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }
}
