/*
 * Wraps a list of DataBeanX.DataBean items from the imported tender list result so the list can be
 * passed around as one Serializable object, and returns the stored list reference unchanged.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.user.ProjectItemTenderListResult;

import java.io.Serializable;
import java.util.List;

public class ProjectItemTenderListData implements Serializable {

    private List<ProjectItemTenderListResult.DataBeanX.DataBean> data;

    public List<ProjectItemTenderListResult.DataBeanX.DataBean> getData() {
        return data;
    }

    public void setData(List<ProjectItemTenderListResult.DataBeanX.DataBean> data) {
        this.data = data;
    }
}
