/*
 * Holds a response whose data carries two strings, auth_url and original_url. Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.zalbelia.retrofit_http_library.models.contract;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

@Data
public class PersonalFaceQrcodeResult extends BaseHttpResult {

    private DataBean data;

    @Data
    public static class DataBean {
        private String auth_url;
        private String original_url;
    }
}
