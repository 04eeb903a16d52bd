package com.zalbelia.retrofit_http_library.models.common;

import com.google.gson.annotations.SerializedName;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of manage/catalogSearch: catalogue entries matching a keyword.
 */
@Data
public class CatalogSearchResult extends BaseHttpResult {
    private List<DataBean> data;

    /**
     * A matching catalogue entry: its code and full path text.
     */
    @Data
    public static class DataBean {
        /**
         * Gson fills it from the JSON key "code", which the envelope's own code would otherwise
         * take.
         */
        @SerializedName("code")
        private String codeX;
        private String path;
    }
}
