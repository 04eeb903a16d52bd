package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of inquiry/exportTaskApp: where to listen for the progress of an export.
 */
@Data
public class ExportTaskAppResult extends BaseHttpResult {
    private DataBean data;

    /**
     * The push channel, sequence and token the export progress arrives on.
     */
    @Data
    public static class DataBean {
        private String cname;
        private String seq;
        private String token;
    }
}
