/*
 * Wraps one BaseDataResult.DataBean in a Serializable holder; the getter returns what the setter
 * stored, or null before any set.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.user.BaseDataResult;

import java.io.Serializable;

public class BaseDataData implements Serializable {

    private BaseDataResult.DataBean data;

    public BaseDataResult.DataBean getData() {
        return data;
    }

    public void setData(BaseDataResult.DataBean data) {
        this.data = data;
    }
}
