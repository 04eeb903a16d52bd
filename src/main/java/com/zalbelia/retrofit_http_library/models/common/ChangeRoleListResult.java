package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of user/changeRoleList: the roles (companies) of the user.
 */
@Data
public class ChangeRoleListResult extends BaseHttpResult {
    private List<DataBean> data;

    /**
     * A role the user can switch to.
     */
    @Data
    public static class DataBean {
        private String role_id;
        private String role_name;
        /**
         * Set by the screen when the role is ticked; the server does not send it.
         */
        private boolean check;
    }
}
