package com.zalbelia.retrofit_http_library.models.common;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of inquiry/buyQuoteAddLog: the id of the quote-purchase log entry.
 */
@Data
public class BuyQuoteAddLogResult extends BaseHttpResult {
    private DataBean data;

    /**
     * The created log entry.
     */
    @Data
    public static class DataBean {
        private String id;
    }
}
