/*
 * Holds one user's record as a Lombok @Data bean under data; every field, the status and the time
 * included, is a String.
 */
package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of user/getUserInFoByUserId: one user.
 */
@Data
public class UserInfoResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String id;
        private String real_name;
        private String time;
        private String user_email;
        private String user_id;
        private String user_mobile;
        private String user_status;
    }
}
