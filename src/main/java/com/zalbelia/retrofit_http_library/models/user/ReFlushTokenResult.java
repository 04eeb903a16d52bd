package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of common/reFlushToken: the renewed login token.
 */
@Data
public class ReFlushTokenResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String token;
    }
}
