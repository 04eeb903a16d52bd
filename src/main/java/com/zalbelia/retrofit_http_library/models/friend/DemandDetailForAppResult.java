/*
 * Wraps one detail record under data, made of text fields plus one untyped map. Lombok builds its
 * accessors and equality.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * DemandDetailForAppResult 需求详情 显示
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DemandDetailForAppResult extends BaseHttpResult {

        private DataBean data;

        @Data
        @EqualsAndHashCode(callSuper = false)
        public static class DataBean {
            private String id;
            private String company_id;
            /**
             * describe_src is a raw Map, so its key and value types go unchecked and readers must
             * cast what they take out.
             */
            private Map describe_src;
            private String company_name;
            private String link_phone;
            private String company_address;
            private String detail_address;
        }
}
