/*
 * Gson model of one inquiry and the quotes it received, inside BaseHttpResult's code/msg envelope.
 * data carries the inquiry's head and goods beside a list of per-supplier quotes.
 */
package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of inquiry/viewQuoteList: the quotes an inquiry received.
 */
@Data
public class ViewQuoteListResult extends BaseHttpResult {
    private DataBean data;

    /**
     * The inquiry and its quotes.
     */
    @Data
    public static class DataBean {
        private String inquiry_id;
        private String title;
        private String publish_time;
        private String expired;
        /**
         * The goods are plain strings, not objects.
         */
        private List<String> inquiry_goods;
        private List<QuoteInfoBean> quote_info;

        /**
         * One supplier's quote.
         */
        @Data
        public static class QuoteInfoBean {
            private String id;
            private String company_id;
            private String company_name;
            private String history_quotes;
            private String success_quotes;
            private String linker;
            private String link_phone;
            /**
             * A quote's two totals are kept side by side, both as the server's text.
             */
            private String free_total_amount;
            private String total_amount;
            private String update_time;
        }
    }
}
