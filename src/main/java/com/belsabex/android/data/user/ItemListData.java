/*
 * Holds a list of ItemListResult.DataBean entries; the list is stored by reference, not copied,
 * and stays null until setData is called.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.user.ItemListResult;

import java.io.Serializable;
import java.util.List;

public class ItemListData implements Serializable {

    private List<ItemListResult.DataBean> data;

    public List<ItemListResult.DataBean> getData() {
        return data;
    }

    public void setData(List<ItemListResult.DataBean> data) {
        this.data = data;
    }
}
