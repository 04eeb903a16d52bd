package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of manage/bannerListApi: the home banners.
 */
@Data
public class GetBannerListResult extends BaseHttpResult {
    private List<DataBean> data;

    /**
     * One banner: its picture and what a tap opens.
     */
    @Data
    public static class DataBean {
        private String id;
        private String title;
        private String pic;
        private String url;
        private String access;
        private String accessTitle;
        /**
         * Comma list of the in-app target (name, then key=value parts).
         */
        private String jType;
        private String jTypeClass;
        private String jTypeType;
    }
}
