/*
 * Keeps a list of UpFileInfoResult.DataBean entries; setData stores the caller's list itself
 * rather than a copy, so edits to it are visible through getData.
 */
package com.belsabex.android.data.contract;

import com.zalbelia.retrofit_http_library.models.contract.UpFileInfoResult;

import java.io.Serializable;
import java.util.List;

public class UpFileInfoData implements Serializable {

    private List<UpFileInfoResult.DataBean> data;

    public List<UpFileInfoResult.DataBean> getData() {
        return data;
    }

    public void setData(List<UpFileInfoResult.DataBean> data) {
        this.data = data;
    }
}
