/*
 * Response model for an audit list: the inherited base result carries a data object holding a
 * count and a list of entries, and each entry has string fields plus a nested list of named
 * groups. Lombok's @Data generates accessors, equals, hashCode and toString at every level.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AuditListForAppResult extends BaseHttpResult {


    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * The count is a String, so callers must parse it, and nothing here ties it to the size of
         * the list.
         */
        private String count;
        private List<DataBean1> data;

        /**
         * Entries and their groups implement Serializable, but the outer DataBean does not.
         */
        @Data
        public static class DataBean1 implements Serializable {

            private String id;
            private String youshang_type_title;
            private String create_time;
            private String update_time;
            private String is_expire;
            private String supplier_id;
            private String join_way;
            private String status;
            private String refuse_reason;
            private String back_reason;
            private String is_limit;
            private String real_name;
            private String company_name;
            private String user_mobile;
            private String status_name;
            private List<GroupBean> group;

            @Data
            public static class GroupBean implements Serializable {
                private String name;
            }
        }
    }
}
