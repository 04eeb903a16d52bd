/*
 * Response model for a buyer listing: beyond the base result fields, data holds a DataBean with a
 * count and a list of row beans, all text, with Lombok-generated accessors.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

@Data
public class GroupBuyerListForAppResult extends BaseHttpResult {

    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * The count arrives as a String and must be parsed before any arithmetic.
         */
        private String count;
        private List<DataBean1> data;

        @Data
        public static class DataBean1 {
            private String youshang_type_title;
            private String create_time;
            private String company_name;
            private String user_mobile;
            private String is_expire;
        }
    }
}
