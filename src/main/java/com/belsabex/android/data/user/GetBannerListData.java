/*
 * Holds a list of GetBannerListResult.DataBean entries; setData keeps the caller's list reference,
 * so later edits to it show through getData.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.common.GetBannerListResult;

import java.io.Serializable;
import java.util.List;

public class GetBannerListData implements Serializable {

    private List<GetBannerListResult.DataBean> data;

    public List<GetBannerListResult.DataBean> getData() {
        return data;
    }

    public void setData(List<GetBannerListResult.DataBean> data) {
        this.data = data;
    }
}
