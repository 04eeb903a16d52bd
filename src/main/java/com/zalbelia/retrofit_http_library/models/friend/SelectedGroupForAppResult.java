/*
 * Response model listing groups as id and name pairs, with an is_selected flag on each.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

@Data
public class SelectedGroupForAppResult extends BaseHttpResult {

    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String id;
        private String name;
        /**
         * The flag is a String rather than a boolean, so callers compare its text.
         */
        private String is_selected;
    }
}
