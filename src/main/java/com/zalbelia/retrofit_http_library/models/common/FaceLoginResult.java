package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of common/faceLogin.
 */
@Data
public class FaceLoginResult extends BaseHttpResult {
    private DataBean data;

    /**
     * The same record as a password login's (LoginActivity stores it alike).
     */
    public static class DataBean extends com.zalbelia.retrofit_http_library.models.user.LoginPostResult.DataBean {
    }
}
