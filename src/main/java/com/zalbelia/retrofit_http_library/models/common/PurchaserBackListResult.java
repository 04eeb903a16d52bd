package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of inquiry/purchaserBackList: the purchaser's own inquiries and the count per status.
 */
@Data
public class PurchaserBackListResult extends BaseHttpResult {
    private DataBeanX data;

    @Data
    public static class DataBeanX {
        private InquiryListBean inquiry_list;
        private List<InquiryStatusCountBean> inquiry_status_count;

        /**
         * One page of inquiries.
         */
        @Data
        public static class InquiryListBean {
            private List<DataBean> data;

            /**
             * One inquiry.
             */
            @Data
            public static class DataBean {
                private String id;
                private String title;
                private String publish_time;
                private String quoted_num;
                private String status;
                private String expired;
            }
        }

        /**
         * The count of one status tab, in tab order.
         */
        @Data
        public static class InquiryStatusCountBean {
            private String status_count;
        }
    }
}
