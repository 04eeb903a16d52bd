/*
 * Response model nesting a count and a list of rows under data; each row carries a company name
 * and id, a real name and a mobile number, all as strings.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

@Data
public class PurchaserSearchListForAppResult extends BaseHttpResult {

    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * This is a String, so it has to be parsed to be used as a number.
         */
        private String count;
        private List<DataBean1> data;

        @Data
        public static class DataBean1 {
            private String company_name;
            private String company_id;
            private String real_name;
            private String user_mobile;

        }
    }
}
