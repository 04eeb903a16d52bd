/*
 * Holds a page of evaluation result notices as rows under a second data key inside the outer data
 * object. Each row carries its id beside the notice's time, type, package count, tender and
 * company, all as strings, with Lombok @Data generating the accessors.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of bid/evaluateResultList: evaluation result notices.
 */
@Data
public class EvaluateResultListResult extends BaseHttpResult {
    private DataBeanX data;

    @Data
    public static class DataBeanX {
        private List<DataBean> data;

        /**
         * One notice.
         */
        @Data
        public static class DataBean {
            private String id;
            private String create_time_str;
            private String notice_type_name;
            private String package_num;
            private String tender_name_str;
            private String company_name;
            private String end_time_str;
        }
    }
}
