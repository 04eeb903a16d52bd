package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of common/uploadFile: the stored path of an uploaded picture.
 */
@Data
public class UploadFileResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String path;
    }
}
