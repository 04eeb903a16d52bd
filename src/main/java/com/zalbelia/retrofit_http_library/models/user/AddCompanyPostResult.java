package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of user/addCompanyPost: the id of the company the certification created.
 */
@Data
public class AddCompanyPostResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String company_id;
    }
}
