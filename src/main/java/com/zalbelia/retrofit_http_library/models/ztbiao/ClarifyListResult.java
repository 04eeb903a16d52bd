/*
 * Holds a tender's clarifications as a list under a second data key inside the outer data object,
 * with Lombok @Data beans throughout.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of bid/clarifyList: the clarifications of a tender.
 */
@Data
public class ClarifyListResult extends BaseHttpResult {
    private DataBeanX data;

    @Data
    public static class DataBeanX {
        /**
         * Sits beside the list rather than in each row, so it covers the whole answer.
         */
        private String access;
        private List<DataBean> data;

        /**
         * One clarification.
         */
        @Data
        public static class DataBean {
            private String id;
            private String title;
            private String content;
            private String add_time_i;
            private String update_time_i;
            private String add_role_id;
        }
    }
}
