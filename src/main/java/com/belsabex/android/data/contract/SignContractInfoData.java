/*
 * Holds one SignContractInfoResult.DataBean in a Serializable wrapper; getDataBean returns exactly
 * the reference last passed to setDataBean, or null if that was never called.
 */
package com.belsabex.android.data.contract;

import com.zalbelia.retrofit_http_library.models.contract.SignContractInfoResult;

import java.io.Serializable;

public class SignContractInfoData implements Serializable {

    private SignContractInfoResult.DataBean dataBean;

    public SignContractInfoResult.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(SignContractInfoResult.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
