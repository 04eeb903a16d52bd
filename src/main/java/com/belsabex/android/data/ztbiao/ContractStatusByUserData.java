/*
 * Holds one DataBean from the imported contract-status result; the setter stores the reference and
 * the getter returns that same reference.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.ContractStatusByUserResult;

import java.io.Serializable;

public class ContractStatusByUserData implements Serializable {
    private ContractStatusByUserResult.DataBean dataBean;

    public ContractStatusByUserResult.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(ContractStatusByUserResult.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
