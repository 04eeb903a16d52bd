package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of common/getToken: the token that authorises a big-file upload.
 */
@Data
public class FileTokenResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String token;
    }
}
