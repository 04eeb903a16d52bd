package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * A tender list in camel-case keys, read by TenderItemListAdapter; not
 * user.ProjectItemTenderListResult, whose keys differ.
 */
@Data
public class ItemTenderListResult extends BaseHttpResult {
    private DataBeanX data;

    @Data
    public static class DataBeanX {
        private List<DataBean> data;

        /**
         * One tender.
         */
        @Data
        public static class DataBean {
            private String tenderName;
            private String tenderStatus;
            private String tenderType;
            private String tenderClass;
            private String evaluateBidType;
            private String createTime;
            private String enrollEndTime;
        }
    }
}
