package com.zalbelia.retrofit_http_library.models.contract;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of contract/getAuthInfo.
 */
@Data
public class AuthInfoResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * No member is read.
         */
        @Data
        public static class AuthBean {
        }

        /**
         * No member is read.
         */
        @Data
        public static class CompanyBean {
        }
    }
}
