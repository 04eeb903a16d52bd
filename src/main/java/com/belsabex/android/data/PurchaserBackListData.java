/*
 * Keeps one PurchaserBackListResult.DataBeanX in a Serializable holder. The getter returns the
 * stored reference, which is null until set.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.common.PurchaserBackListResult;

import java.io.Serializable;

public class PurchaserBackListData implements Serializable {


    private PurchaserBackListResult.DataBeanX data;

    public PurchaserBackListResult.DataBeanX getData() {
        return data;
    }

    public void setData(PurchaserBackListResult.DataBeanX data) {
        this.data = data;
    }

}
