/*
 * Holds one parsed reply for a clarification detail, grouping tender fields, the clarification
 * record and its per-company log entries. Lombok @Data generates the accessors, equals, hashCode
 * and toString for each class.
 */
package com.zalbelia.retrofit_http_library.models.contract;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * With Lombok's default, the generated equals and hashCode compare only data and ignore fields
 * inherited from BaseHttpResult.
 */
@Data
public class ClarifyDetailResult extends BaseHttpResult {

    /**
     * Stays null until set, since nothing here gives it a value.
     */
    private DataBean data;



    @Data
    public static class DataBean {

        private TenderDataBean tenderData;

        private ClarifyDataBean clarifyData;
        /**
         * May be null rather than empty.
         */
        private List<LogBean> log;

        @Data
        public static class TenderDataBean {
            private String tender_name;
            private String company_id;

        }

        @Data
        public static class LogBean {

            private String company_name;
            private String user_name;
            private String user_mobile;
            /**
             * Flags and times are kept as strings, so nothing here parses or checks them.
             */
            private String is_down;
            private String is_view;
            private String down_time;
            private String view_time;

        }

        @Data
        public static class ClarifyDataBean {
            private String id;
            private String company_id;
            private String tender_id;
            private String apply_id;
            private String package_id;
            private String type;
            private String file_src;
            private String title;
            private String content;
            private String add_user_id;
            private String add_role_id;
            private String add_time;
            private String update_time;
            private String is_view;
            private String v_one;
            private String clarify_access;
            private String company_name;
            private String add_time_i;
            private String update_time_i;
            private String user_name;
            private String user_mobile;
            private String package_code;
            /**
             * This is a raw Map, so callers get its entries as Object and must cast them.
             */
            private Map file;

        }
    }
}
