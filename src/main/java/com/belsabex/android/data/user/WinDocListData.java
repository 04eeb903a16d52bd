/*
 * Wraps a list of DataBean items from the imported document list result so they can be passed as
 * one Serializable object.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.user.WinDocListResult;

import java.io.Serializable;
import java.util.List;

public class WinDocListData implements Serializable {

    private List<WinDocListResult.DataBean> data;

    public List<WinDocListResult.DataBean> getData() {
        return data;
    }

    public void setData(List<WinDocListResult.DataBean> data) {
        this.data = data;
    }
}
