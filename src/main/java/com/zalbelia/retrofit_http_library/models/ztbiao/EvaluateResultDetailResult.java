/*
 * Holds one evaluation result notice: tender-level text fields, a project list naming the
 * packages, and one result bean per package with its candidates. Lombok @Data generates the
 * accessors, and WinBidDetailResult has the same shape with winning suppliers in place of
 * candidates.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of bid/evaluateResultDetail(Token): the evaluation result notice of a tender.
 */
@Data
public class EvaluateResultDetailResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String tender_name;
        private String company_name;
        private String sign_date;
        /**
         * Times stay strings; nothing here parses them.
         */
        private String notice_start_time_str;
        private String notice_end_time_str;
        private String notice_content;
        private String show_quote;
        /**
         * Both this list and evaluate_result_package carry package_id, the field that ties a
         * package name to its result.
         */
        private List<ProjectBean> project;
        private List<EvaluateResultPackageBean> evaluate_result_package;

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
        public static class EvaluateResultPackageBean {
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
            /**
             * A package may list several candidates, each with two quoted prices kept as strings.
             */
            private List<WinBidCandidateBean> win_bid_candidate;

            /**
             * One candidate.
             */
            @Data
            public static class WinBidCandidateBean {
                private String seller_company_name;
                private String confirm_quote_gj_price;
                private String confirm_quote_fgj_price;
                private String remarks;
            }
        }
    }
}
