/*
 * Holds the details of one supplier relation. It carries the inherited base result fields plus a
 * DataBean of flat string attributes, a list of group id/name pairs, and a list of application
 * extras. Each application extra has its own list of file name/path pairs. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString at every nesting level.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

@Data
public class SupplierShowForAppResult extends BaseHttpResult {


    private DataBean data;


    @Data
    public static class DataBean {

        private String youshang_type_id;

        private String youshang_type_title;

        private String relation_status;

        private String supplier_level;

        private String create_time;

        private String remark;

        private String supplier_name;

        /**
         * Each entry pairs a name and remark with its own file list. Like every reference field
         * here, it stays null until set.
         */
        private List<ApplyExtDataBean> apply_ext_data;

        /**
         * Codes arrive with separate display names (relation_status, supplier_level and status
         * each have a _name field), and nothing here keeps each pair consistent.
         */
        private String relation_status_name;

        private String supplier_level_name;

        private String real_name;

        private String link_phone;

        private String tb_cs;

        private String zb_cs;

        private String zb;

        private String tb;

        private List<GroupBean> group;

        private String join_way;

        private String status;

        private String update_time;

        private String status_name;

        @Data
        public static class GroupBean {

            private String id;

            private String name;
        }


        @Data
        public static class ApplyExtDataBean {

            private String name;

            private String remark;

            private List<FilesBean> files;

            @Data
            public static class FilesBean {

                private String fileName;

                private String filePath;
            }
        }
    }
}
