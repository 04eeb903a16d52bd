package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

/**
 * Answer of bid/getPaymentVoucher: the stored and the viewable address of a payment voucher.
 */
@Data
public class PaymentVoucherResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String image;
        private String viewImage;
    }
}
