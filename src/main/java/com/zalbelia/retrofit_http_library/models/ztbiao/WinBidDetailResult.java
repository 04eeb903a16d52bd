/*
 * Holds one winning bid notice: tender-level text fields, a project list naming the packages, and
 * one result bean per package with its winning suppliers. Its shape matches
 * EvaluateResultDetailResult, with bid_result_package and win_bid_seller in place of the
 * evaluation keys; the classes stay separate, so a bean of one cannot stand in for the other.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of bid/winBidDetail(Token): the winning bid notice of a tender.
 */
@Data
public class WinBidDetailResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String tender_name;
        private String company_name;
        private String sign_date;
        private String notice_start_time_str;
        private String notice_end_time_str;
        private String notice_content;
        private String show_quote;
        /**
         * Shares package_id with bid_result_package, the field that ties a package name to its
         * result.
         */
        private List<ProjectBean> project;
        private List<BidResultPackageBean> bid_result_package;

        /**
         * A package's name.
         */
        @Data
        public static class ProjectBean {
            private String package_id;
            private String name;
        }

        /**
         * The result of one package.
         */
        @Data
        public static class BidResultPackageBean {
            private String package_id;
            private String package_code;
            private String name;
            private String content;
            private String remark;
            private String notice_type;
            private String notice_type_str;
            /**
             * Whether the list row is expanded; set by the screen.
             */
            private boolean showOrHide;
            private List<WinBidSellerBean> win_bid_seller;

            /**
             * One winning supplier.
             */
            @Data
            public static class WinBidSellerBean {
                private String seller_company_name;
                /**
                 * The two win prices stay strings, like the quoted prices of the evaluation
                 * candidates.
                 */
                private String win_bid_gj_price;
                private String win_bid_fgj_price;
                private String remarks;
            }
        }
    }
}
