package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of user/addUserPost: the id of the registered user.
 */
@Data
public class addUserPostResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String user_id;
    }
}
