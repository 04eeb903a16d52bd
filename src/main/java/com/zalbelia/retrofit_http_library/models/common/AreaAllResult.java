package com.zalbelia.retrofit_http_library.models.common;

import com.google.gson.annotations.SerializedName;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of common/getAreaAll: every province with its cities and their districts.
 */
@Data
public class AreaAllResult extends BaseHttpResult {
    private List<DataBean> data;

    /**
     * A province.
     */
    @Data
    public static class DataBean {
        /**
         * Gson fills it from the JSON key "code", which the envelope's own code would otherwise
         * take.
         */
        @SerializedName("code")
        private int codeX;
        private String name;
        private List<CityBean> city;
    }

    /**
     * A city of a province.
     */
    @Data
    public static class CityBean {
        @SerializedName("code")
        private int codeX;
        private String name;
        private List<AreaBean> area;
    }

    /**
     * A district of a city.
     */
    @Data
    public static class AreaBean {
        @SerializedName("code")
        private int codeX;
        private String name;
    }
}
