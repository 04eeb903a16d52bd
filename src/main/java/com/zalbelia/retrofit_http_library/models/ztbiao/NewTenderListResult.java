/*
 * Holds the home page data in one bean: a list of the newest tenders, the service phone numbers
 * and the supplier search access, with each part a Lombok @Data bean.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of bid/newTenderList(NoAccess): the newest tenders of the home page.
 */
@Data
public class NewTenderListResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * Its rows have the same twelve camel-case fields as the ExclusiveListResult rows but are
         * a different class.
         */
        private List<TenderBean> tender;
        private ContactUsBean contact_us;
        /**
         * An object wrapping one access string, not a bare flag, so readers go through getAccess.
         */
        private FindSupplierAccessBean find_supplier_access;

        /**
         * One tender.
         */
        @Data
        public static class TenderBean {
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

        /**
         * The service phone numbers.
         */
        @Data
        public static class ContactUsBean {
            private String ts_tel;
            private String sc_tel;
            private String sh_tel;
        }

        /**
         * "1" when the user may search suppliers.
         */
        @Data
        public static class FindSupplierAccessBean {
            private String access;
        }
    }
}
