/*
 * Gson model of the quick-inquiry figures under data, inside BaseHttpResult's code/msg envelope.
 */
package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of inquiry/inquiryBackIndexInfo: the quick-inquiry figures of the user centre.
 */
@Data
public class InquiryBackIndexInfoResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * Every figure is a String, so Gson keeps the server's text as sent and leaves any absent
         * key null.
         */
        private String inquiry_count;
        private String success_order_money;
        private String success_order_count;
        private String rest_times;
        private String pay_quote_time;
    }
}
