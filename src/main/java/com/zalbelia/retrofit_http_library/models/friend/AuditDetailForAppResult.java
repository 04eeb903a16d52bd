/*
 * Holds the data of an audit-detail result: the root result wraps one DataBean, which nests
 * groups, audit files and extra apply entries that carry their own file lists. Lombok's @Data
 * generates accessors, equals, hashCode and toString for each class, so the classes have no
 * hand-written logic.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = false makes equals and hashCode compare only data, ignoring any fields inherited
 * from BaseHttpResult.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class AuditDetailForAppResult extends BaseHttpResult {

    private DataBean data;

    @EqualsAndHashCode(callSuper = false)
    @Data
    public static class DataBean {

        private String id;
        /**
         * Lombok derives accessor names from field names as written, such as getYoushang_type_id,
         * so renaming a field renames its accessors.
         */
        private String youshang_type_id;
        private String youshang_type_title;
        private String supplier_name;
        /**
         * Raw Map with no type parameters, so keys and values are unchecked and callers must cast
         * what they read.
         */
        private Map supplier_file;
        private List<AuditFileBean> audit_file;
        private String back_reason;
        private String is_limit;
        private List<ApplyExtDataBean> apply_ext_data;
        private String supplier_level_name;
        private String status_name;
        private String status;
        private List<GroupBean> group;
        private List<AllGroupBean> all_group;
        private String link_phone;
        private String real_name;
        private Map scope_product;
        private TemplateInfoBean templateInfo;
        private String join_way;
        private String zipUrl;

        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class GroupBean {
            private String id;
            private String name;

        }

        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class AllGroupBean {
            private String id;
            private String name;
        }

        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class TemplateInfoBean implements Serializable {

            private String requirement;
            private Map describe_src;

        }

        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class AuditFileBean {

            private String fileName;
            private String filePath;

        }

        @EqualsAndHashCode(callSuper = false)
        @Data
        public static class ApplyExtDataBean {

            private String name;
            private String remark;
            private List<FilesBean> files;

            @EqualsAndHashCode(callSuper = false)
            @Data
            public static class FilesBean {

                private String fileName;
                private String filePath;

            }
        }
    }
}
