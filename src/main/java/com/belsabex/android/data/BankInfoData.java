/*
 * Wraps one BankInfoResult.DataBeanX so it can go through Java serialization. The getter returns
 * the stored reference, which is null until setDataBean runs.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.contract.BankInfoResult;

import java.io.Serializable;

public class BankInfoData implements Serializable {

    public BankInfoResult.DataBeanX getDataBean() {
        return dataBean;
    }

    public void setDataBean(BankInfoResult.DataBeanX dataBean) {
        this.dataBean = dataBean;
    }

    private BankInfoResult.DataBeanX dataBean;
}
