/*
 * Wraps a list of DataBeanX.DataBean items from the imported scatter result so they travel as one
 * Serializable object; the list is returned as stored.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.user.ZcScatterResult;

import java.io.Serializable;
import java.util.List;

public class ZcScatterData implements Serializable {

    private List<ZcScatterResult.DataBeanX.DataBean> data;

    public List<ZcScatterResult.DataBeanX.DataBean> getData() {
        return data;
    }

    public void setData(List<ZcScatterResult.DataBeanX.DataBean> data) {
        this.data = data;
    }
}
