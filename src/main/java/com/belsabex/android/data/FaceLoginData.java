/*
 * Keeps one FaceLoginResult.DataBean in a Serializable holder; the accessors pass the reference
 * through unchanged.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.common.FaceLoginResult;

import java.io.Serializable;

public class FaceLoginData implements Serializable {
    private FaceLoginResult.DataBean data;

    public FaceLoginResult.DataBean getData() {
        return data;
    }

    public void setData(FaceLoginResult.DataBean data) {
        this.data = data;
    }
}
