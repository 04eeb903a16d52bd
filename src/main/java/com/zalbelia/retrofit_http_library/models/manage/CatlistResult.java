package com.zalbelia.retrofit_http_library.models.manage;

import com.google.gson.annotations.SerializedName;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of manage/catlist: the children of a catalogue entry.
 */
@Data
public class CatlistResult extends BaseHttpResult {
    private List<DataBean> data;

    /**
     * One catalogue entry.
     */
    @Data
    public static class DataBean {
        /**
         * Gson fills it from the JSON key "code", which the envelope's own code would otherwise
         * take.
         */
        @SerializedName("code")
        private String codeX;
        private String name;
        private String pid;
    }
}
