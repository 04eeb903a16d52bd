package com.zalbelia.retrofit_http_library.models.common;

import com.google.gson.JsonObject;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of inquiry/getQuoteDetail. data is kept as a JsonObject because the mapper reads its JSON
 * text (keys arrival_time ... trade_type, qualifications_src as an object of name to path,
 * quote_product as an array) into a DataBean.
 */
@Data
public class QuoteDetailResult extends BaseHttpResult {
    private JsonObject data;

    /**
     * The quote as the mapper builds it from data.
     */
    @Data
    public static class DataBean {
        private String arrival_time;
        private String company_id;
        private String company_name;
        private String create_time;
        private String describe;
        private String history_quotes;
        private String invoice_type;
        private String link_phone;
        private String link_user;
        private String quote_type;
        private String success_quotes;
        private String trade_type;
        /**
         * The qualification files (name to path) from the key qualifications_src.
         */
        private List<PicNameOrUrlData> quoteProductBean;
        private List<QuoteProductBean> quote_product;

        /**
         * One quoted product.
         */
        @Data
        public static class QuoteProductBean {
            private String brand_name;
            private String free_unit_price;
            private String product_name;
            private String purchased_amount;
            private String purchaser_remark;
            private String spec;
            private String tax;
            private String unit;
            private String unit_price;
        }
    }

    /**
     * A named file.
     */
    @Data
    public static class PicNameOrUrlData {
        private String name;
        private String path;
    }
}
