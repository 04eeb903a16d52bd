/*
 * Holds the purchaser's projects as a list of id and name beans directly under data, unlike the
 * answers that nest a second data key, with Lombok @Data supplying the accessors.
 */
package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of stats/itemList: the purchaser's projects.
 */
@Data
public class ItemListResult extends BaseHttpResult {
    private List<DataBean> data;

    /**
     * One project.
     */
    @Data
    public static class DataBean {
        private String item_id;
        private String item_name;
    }
}
