/*
 * Holds one project's name, class name, scale, address and explanation as strings in a Lombok
 * @Data bean under data.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of bid/getProjectInfoById: one project.
 */
@Data
public class ProjectInfoResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String name;
        private String project_class_name;
        private String scale;
        private String address;
        private String explain;
    }
}
