package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of inquiry/getQuoteTimesByCompanyId: the company's remaining quotes and how to buy more.
 */
@Data
public class QuoteTimesResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String times;
        private String zs_qr_code;
        private String zx_qr_code;
        private WebAccountInfoBean web_account_info;

        /**
         * The platform account to pay for quotes.
         */
        @Data
        public static class WebAccountInfoBean {
            private String bank_name;
            private String bank_account;
            private String open_bank_name;
            private String bank_number;
        }
    }
}
