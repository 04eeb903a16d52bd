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
     * No member is read.
     */
    @Data
    public static class DataBean {
    }
}
