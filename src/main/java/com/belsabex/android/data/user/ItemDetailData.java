/*
 * Wraps one ItemDetailResult.DataBean in a Serializable holder; the getter returns the stored
 * reference unchanged, or null before any set.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.user.ItemDetailResult;

import java.io.Serializable;

public class ItemDetailData implements Serializable {

    private ItemDetailResult.DataBean data;

    public ItemDetailResult.DataBean getData() {
        return data;
    }

    public void setData(ItemDetailResult.DataBean data) {
        this.data = data;
    }
}
