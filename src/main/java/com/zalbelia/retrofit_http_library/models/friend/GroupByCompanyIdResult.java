/*
 * Response model whose data is a list of id and name pairs, both kept as strings, with
 * Lombok-generated accessors and equality.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

@Data
public class GroupByCompanyIdResult extends BaseHttpResult {

    private List<DataBean> data;

    @Data
    public static class DataBean {
        private String id;
        private String name;
    }
}
