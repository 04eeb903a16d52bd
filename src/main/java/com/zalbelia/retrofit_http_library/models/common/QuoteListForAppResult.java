/*
 * Gson model of the supplier's quotes, inside BaseHttpResult's code/msg envelope. data holds one
 * count per tab beside a page of quotes.
 */
package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of inquiry/quoteListForApp: the supplier's quotes.
 */
@Data
public class QuoteListForAppResult extends BaseHttpResult {
    private DataBeanX data;

    /**
     * The counts of each tab and one page of quotes.
     */
    @Data
    public static class DataBeanX {
        /**
         * The tab counts are Strings, so they can be shown as sent without parsing. Gson leaves
         * any absent key null.
         */
        private String all_count;
        private String not_end_count;
        private String selected_count;
        private String not_selected_count;
        private List<DataBean> data;

        /**
         * One quote.
         */
        @Data
        public static class DataBean {
            private String id;
            private String inquiry_id;
            private String inquiry_title;
            private String inquiry_company_name;
            private String link_man;
            private String link_phone;
            /**
             * The amount stays the server's text, so nothing is rounded when Gson reads it.
             */
            private String total_amount;
            private String create_time;
            private String expired;
        }
    }
}
