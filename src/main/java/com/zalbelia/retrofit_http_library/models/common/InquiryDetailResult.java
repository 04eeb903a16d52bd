package com.zalbelia.retrofit_http_library.models.common;

import android.text.TextWatcher;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of inquiry/getInquiryDetail: one quick inquiry with its goods and files.
 */
@Data
public class InquiryDetailResult extends BaseHttpResult {
    private DataBean data;

    /**
     * The inquiry; the screens also pass it between them as Gson JSON.
     */
    @Data
    public static class DataBean {
        private InquiryInfoBean inquiry_info;
        private InquiryItemInfoBean inquiry_item_info;
        private String inquiry_description;
        private List<InquiryGoodsInfoBean> inquiry_goods_info;
        private List<InquiryAttachInfoBean> inquiry_attach_info;

        /**
         * Head of the inquiry.
         */
        @Data
        public static class InquiryInfoBean {
            private String title;
            private String publish_time;
            private String expired;
            private String quoted_num;
            private String company_id;
            private String status;
        }

        /**
         * Contact and terms.
         */
        @Data
        public static class InquiryItemInfoBean {
            private String link_man;
            private String link_phone;
            private String arrival_time;
            private String trade_type;
            private String invoice_type;
            private String quote_type;
            private String choose_method_type;
            private String province;
            private String city;
            private String area;
            private String address_detail;
        }

        /**
         * An attached file.
         */
        @Data
        public static class InquiryAttachInfoBean {
            private String name;
            private String url;
        }

        /**
         * One wanted product, with the prices the quote form fills in.
         */
        @Data
        public static class InquiryGoodsInfoBean {
            private String id;
            private String first_category_id;
            private String parent_category_id;
            private String category_id;
            private String brand_id;
            private String brand_name;
            private String product_name;
            private String spec;
            private String unit;
            private String purchased_amount;
            private String remark;
            /**
             * This and the fields after it up to show hold the quote form's input.
             */
            private String taxPrice;
            private String noTaxPrice;
            private String tax;
            private String taxPriceEdit;
            private String noTaxPriceEdit;
            private String taxEdit;
            /**
             * The row's text watchers, kept so a recycled row can drop them; transient, so Gson
             * leaves them out.
             */
            private transient TextWatcher finalTw;
            private transient TextWatcher finalTw1;
            private transient TextWatcher finalTw2;
            private boolean show;
        }
    }
}
