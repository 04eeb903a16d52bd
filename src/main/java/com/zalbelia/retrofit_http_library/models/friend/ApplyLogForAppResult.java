/*
 * Holds one response recording an application's steps: the base result fields plus a list of
 * entries.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * 申请过程记录
 */
@Data
public class ApplyLogForAppResult extends BaseHttpResult {

    /**
     * This data is the list itself, with no wrapping object or count as in the application list
     * response.
     */
    private List<DataBean> data;


    @Data
    public static class DataBean {

        private String user_name;
        private String is_expire_apply;
        private String reason;
        private String update_time;
        private String status_text;
        private String status;

    }
}
