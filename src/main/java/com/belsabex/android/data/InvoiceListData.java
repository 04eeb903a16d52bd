/*
 * Wraps one InvoiceListResult.DataBeanX for serialization. The field has package access, and the
 * accessors return or replace the same reference.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.common.InvoiceListResult;

import java.io.Serializable;

public class InvoiceListData implements Serializable {
    InvoiceListResult.DataBeanX dataBean;

    public InvoiceListResult.DataBeanX getDataBean() {
        return dataBean;
    }

    public void setDataBean(InvoiceListResult.DataBeanX dataBean) {
        this.dataBean = dataBean;
    }
}
