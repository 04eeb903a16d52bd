/*
 * Holds one package-info DataBean; the field has package access, so classes in this package can
 * also read or write it directly, bypassing the accessors.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyPackageInfoResult;

import java.io.Serializable;

public class ApplyackageInfoData implements Serializable {
    ApplyPackageInfoResult.DataBean dataBean;

    public ApplyPackageInfoResult.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(ApplyPackageInfoResult.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
