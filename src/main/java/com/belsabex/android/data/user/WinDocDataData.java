/*
 * Holds one DataBean from the imported document result as a Serializable holder, storing and
 * returning the same reference.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.user.WinDocDataResult;

import java.io.Serializable;

public class WinDocDataData implements Serializable {
    private WinDocDataResult.DataBean data;

    public WinDocDataResult.DataBean getData() {
        return data;
    }

    public void setData(WinDocDataResult.DataBean data) {
        this.data = data;
    }
}
