package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of bid/download: the address of a tender document.
 */
@Data
public class DownloadResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String url;
    }
}
