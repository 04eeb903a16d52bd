/*
 * Holds one CompanyNeedSignResult.DataBean in a Serializable wrapper; the getter returns the same
 * reference the setter stored, or null if none was set.
 */
package com.belsabex.android.data.contract;

import com.zalbelia.retrofit_http_library.models.contract.CompanyNeedSignResult;

import java.io.Serializable;

public class CompanyNeedSignData implements Serializable {

    private CompanyNeedSignResult.DataBean dataBean;

    public CompanyNeedSignResult.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(CompanyNeedSignResult.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
