package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of inquiry/getEvaluateList: the evaluations a company received.
 */
@Data
public class EvaluateListResult extends BaseHttpResult {
    private DataBeanX data;

    /**
     * The average level and one page of evaluations.
     */
    @Data
    public static class DataBeanX {
        private String average_level;
        private List<DataBean> data;

        /**
         * One evaluation with its picture addresses.
         */
        @Data
        public static class DataBean {
            private String company_name;
            private String create_time;
            private String describe;
            private List<String> describe_url;
        }
    }
}
