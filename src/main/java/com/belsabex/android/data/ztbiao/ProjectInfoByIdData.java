/*
 * Holds one DataBean from the imported project-info result as a Serializable holder, returning the
 * stored reference.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.ProjectInfoResult;

import java.io.Serializable;

public class ProjectInfoByIdData implements Serializable {
    private ProjectInfoResult.DataBean dataBean;

    public ProjectInfoResult.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(ProjectInfoResult.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
