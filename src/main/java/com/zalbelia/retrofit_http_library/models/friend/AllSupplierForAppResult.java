/*
 * Holds a paged supplier query result: data wraps a count and a list of DataBean1 rows. Lombok
 * @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 供应商分页查询库
 */

@Data
public class AllSupplierForAppResult extends BaseHttpResult{
    private DataBean data;
    @Data
    public static class DataBean{

        /**
         * Count is text rather than int, so paging math needs parsing first.
         */
        private String count;
        private List<DataBean1> data;

        /**
         * Serializable and static, so a row can be serialized on its own without the outer
         * classes.
         */
        @Data
        public static class DataBean1 implements Serializable {

            /**
             * youshang_type_title : 金牌供应商
             * is_black : 1
             * tb_cs : 0
             * zb_cs : 0
             * zb : 0
             * tb : 0
             */

            private String id;
            private String youshang_type_title;
            private String create_time;
            private String real_name;
            private String company_name;
            private String user_mobile;
            private String is_black;
            private String tb_cs;
            private String zb_cs;
            private String zb;
            private String tb;
        }
    }


}
