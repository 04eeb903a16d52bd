/*
 * Wraps a list of DataBeanX entries from the imported bid list result as one Serializable object;
 * the list reference is returned unchanged.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.BidListVResult;

import java.io.Serializable;
import java.util.List;

public class BidListVData implements Serializable {

    private List<BidListVResult.DataBeanX> dataBeanXES;

    public List<BidListVResult.DataBeanX> getDataBeanXES() {
        return dataBeanXES;
    }

    public void setDataBeanXES(List<BidListVResult.DataBeanX> dataBeanXES) {
        this.dataBeanXES = dataBeanXES;
    }
}
