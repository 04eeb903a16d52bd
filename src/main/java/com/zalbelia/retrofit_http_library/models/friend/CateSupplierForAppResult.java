/*
 * Holds a result that extends BaseHttpResult with one data object, which carries a count and a
 * list of entries, and each entry carries text fields plus a list of named groups. Lombok
 * generates the getters, setters, equals, hashCode and toString for every nested class.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供应商列表
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CateSupplierForAppResult extends BaseHttpResult {

    /**
     * Because callSuper is false, equals and hashCode ignore the inherited BaseHttpResult fields.
     */
    private DataBean data;

    @Data
    @EqualsAndHashCode(callSuper = false)
    public static class DataBean {

        /**
         * count is kept as a String and must be parsed before use. Nothing here ties it to the
         * size of the data list.
         */
        private String count;
        private List<DataBean1> data;

        /**
         * DataBean1 and GroupBean implement Serializable but DataBean does not, so single entries
         * can be serialized on their own while the wrapper cannot.
         */
        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class DataBean1 implements Serializable {
            private String id;
            private String youshang_type_title;
            private String create_time;
            private String real_name;
            private String company_name;
            private String user_mobile;
            private String relation_status_name;
            private String supplier_level_name;
            /**
             * group holds GroupBean objects that each carry only a name.
             */
            private List<GroupBean> group;
            private String tb_cs;
            private String zb_cs;
            private String zb;
            private String tb;

            @Data
            @EqualsAndHashCode(callSuper = false)
            public static class GroupBean implements Serializable{
                private String name;
            }
        }
    }
}
