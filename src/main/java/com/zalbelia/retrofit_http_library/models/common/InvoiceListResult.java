package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of inquiry/getInvoiceList: paid quotes an invoice can be asked for.
 */
@Data
public class InvoiceListResult extends BaseHttpResult {
    private DataBeanX data;

    /**
     * One page of paid quotes.
     */
    @Data
    public static class DataBeanX {
        private List<DataBean> data;

        /**
         * One paid quote.
         */
        @Data
        public static class DataBean {
            private String id;
            private String create_time;
            private String quote_time;
            private String total_price;
            private String is_invoice;
            /**
             * Set by the screen when ticked; the server does not send it.
             */
            private boolean select;
        }
    }
}
