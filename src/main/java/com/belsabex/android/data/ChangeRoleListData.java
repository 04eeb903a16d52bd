/*
 * Holds the list of ChangeRoleListResult.DataBean entries as one Serializable object. Getter and
 * setter pass the same list object through, and it is null until set.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.common.ChangeRoleListResult;

import java.io.Serializable;
import java.util.List;

public class ChangeRoleListData implements Serializable {


    private List<ChangeRoleListResult.DataBean> data;

    public List<ChangeRoleListResult.DataBean> getData() {
        return data;
    }

    public void setData(List<ChangeRoleListResult.DataBean> data) {
        this.data = data;
    }
}
