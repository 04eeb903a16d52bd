package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of common/getVersion: the newest app version.
 */
@Data
public class VersionResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String desc;
        /**
         * 1 when the update is forced.
         */
        private int update;
        private String url;
        private String version;
        private String privacy;
        private String status;
        private String gray;
    }
}
