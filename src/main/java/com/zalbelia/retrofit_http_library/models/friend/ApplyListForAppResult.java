/*
 * Holds one response for a list of applications: the base result fields plus a data object with a
 * count and the entries. Lombok's @Data generates the accessors, and every entry field is a
 * String.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * 申请列表
 */
@Data
public class ApplyListForAppResult extends BaseHttpResult {

    private DataBean data;



    @Data
    public static class DataBean {

        /**
         * The count is held as text, so any arithmetic on it needs parsing first.
         */
        private String count;
        /**
         * This list shares the name data with the outer field, so entries are reached through
         * getData().getData().
         */
        private List<DataBean1> data;



        @Data
        public static class DataBean1 {

            private String id;
            private String youshang_type_title;
            private String create_time;
            private String update_time;
            private String join_way;
            private String status;
            private String back_reason;
            private String refuse_reason;
            private String company_name;
            private String is_expire;
            private String status_name;
            private String buyer_id;
            private String real_name;
            private String user_mobile;


        }
    }
}
