/*
 * Holds one page of tenders as rows under a second data key inside the outer data object. Unlike
 * most answers here its keys are camel-case, and a row has the same twelve fields as
 * NewTenderListResult.TenderBean, yet the two classes stay separate types.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of bid/getTenderList(NoAccess): one page of tenders.
 */
@Data
public class ExclusiveListResult extends BaseHttpResult {
    private DataBeanX data;

    @Data
    public static class DataBeanX {
        private List<DataBean> data;

        /**
         * One tender.
         */
        @Data
        public static class DataBean {
            private String id;
            private String name;
            private String projectName;
            private String area;
            private String buyerName;
            private String cgfs;
            private String cglx;
            private String createTime;
            private String status;
            private String statusTitle;
            private String timeDown;
            private String accessTitle;
        }
    }
}
