/*
 * Wraps a list of DataBeanX entries from the imported sign-up list result; serialization succeeds
 * only if those entries and the list are serializable.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyListVResult;

import java.io.Serializable;
import java.util.List;

public class ApplyListVData implements Serializable {

    private List<ApplyListVResult.DataBeanX> dataBeanXES;

    public List<ApplyListVResult.DataBeanX> getDataBeanXES() {
        return dataBeanXES;
    }

    public void setDataBeanXES(List<ApplyListVResult.DataBeanX> dataBeanXES) {
        this.dataBeanXES = dataBeanXES;
    }
}
