/*
 * Holds the response of an invitation-detail request as nested Lombok @Data beans. The result
 * wraps one DataBean, which pairs plain String fields with lists of group, attachment and
 * requirement beans. Times, status and ids all stay Strings, so any parsing or checking happens in
 * the code that reads them.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class InvitationDetailForAppResult extends BaseHttpResult {

    private DataBean data;


    @Data
    public static class DataBean {

        private String youshang_type_title;
        private String create_time;
        private String update_time;
        private String reply_time;
        private String buyer_name;
        private String join_way;
        private String status;
        private String back_reason;//拒绝提交审核后的原因
        private String refuse_reason;
        private List<ApplyExtDataBean> apply_ext_data;
        /**
         * Raw Map with no key or value types, so callers must cast whatever entries it holds.
         */
        private Map supplier_file;
        private List<GroupBean> group;
        private List<AllGroupBean> all_group;
        private String link_phone;
        private String full_address;
        private RequirementInfoBean requirementInfo;

        @Data
        @NoArgsConstructor
        public static class ApplyExtDataBean {

            private String name;
            private String remark;

            public ApplyExtDataBean(String name, String remark, List<FilesBean> files) {
                this.name = name;
                this.remark = remark;
                this.files = files;
            }

            private List<FilesBean> files;

            /**
             * This FilesBean is a separate type from the one under ExtDataBean despite identical
             * fields, so instances cannot move between the two lists.
             */
            @Data
            @NoArgsConstructor
            @AllArgsConstructor
            public static class FilesBean {

                private String fileName;
                private String filePath;
            }
        }

        @Data
        public static class GroupBean {

            private String id;
            private String company_id;
            private String name;
        }

        /**
         * Same fields as GroupBean but its own class, so Lombok's equals never treats a GroupBean
         * and an AllGroupBean as equal.
         */
        @Data
        public static class AllGroupBean {

            private String id;
            private String company_id;
            private String name;
        }

        @Data
        public static class RequirementInfoBean {

            private String requirement;
            /**
             * Untyped like supplier_file, so entries come back as Object.
             */
            private Map describe_src;
            private List<ExtDataBean> ext_data;

            @Data
            public static class ExtDataBean {

                private String name;
                private String remark;
                private List<ExtListBean> extList;
                private List<FilesBean> files;
                /**
                 * A String like every other flag here, so no boolean conversion takes place.
                 */
                private String notNeed;

                @Data
                public static class ExtListBean {

                    private String name;
                    private String ext;
                }

                @Data
                public static class FilesBean {

                    private String fileName;
                    private String filePath;
                }

            }
        }
    }

}
