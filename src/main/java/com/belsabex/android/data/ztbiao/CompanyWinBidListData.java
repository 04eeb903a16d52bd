/*
 * Wraps a list of the nested DataBeanX.DataBean items from the imported winning-bid result so they
 * can be passed as one Serializable object.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.CompanyWinBidListResult;

import java.io.Serializable;
import java.util.List;

public class CompanyWinBidListData implements Serializable {

    private List<CompanyWinBidListResult.DataBeanX.DataBean> dataBeanXES;

    public List<CompanyWinBidListResult.DataBeanX.DataBean> getDataBeanXES() {
        return dataBeanXES;
    }

    public void setDataBeanXES(List<CompanyWinBidListResult.DataBeanX.DataBean> dataBeanXES) {
        this.dataBeanXES = dataBeanXES;
    }
}
