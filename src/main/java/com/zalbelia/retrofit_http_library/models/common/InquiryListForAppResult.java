/*
 * Gson model of the open-inquiry list, inside BaseHttpResult's code/msg envelope. The page sits
 * two levels deep, at data.inquiry_list.data, and each nested class mirrors one JSON object level.
 */
package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of inquiry/inquiryListForApp: the open quick inquiries.
 */
@Data
public class InquiryListForAppResult extends BaseHttpResult {
    private DataBeanX data;

    @Data
    public static class DataBeanX {
        /**
         * Gson leaves this null when the key inquiry_list is absent, and then the page under it
         * cannot be reached.
         */
        private InquiryListBean inquiry_list;

        /**
         * One page of inquiries.
         */
        @Data
        public static class InquiryListBean {
            private List<DataBean> data;

            /**
             * One open inquiry.
             */
            @Data
            public static class DataBean {
                private String id;
                private String title;
                private String company_id;
                private String company_name;
                private String province_city;
                private String publish_time;
                private String quoted_num;
                private String remain_days;
                private String status;
                /**
                 * isQuoted, access and accessTitle are camelCase, unlike the fields above. No
                 * SerializedName renames them, so the JSON keys must be spelt exactly so.
                 */
                private String isQuoted;
                private String access;
                private String accessTitle;
            }
        }
    }
}
