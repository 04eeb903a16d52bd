/*
 * Supplies BaseHttpCmdJava with the Retrofit call for a payment voucher, sending the parent
 * request parameters with a fresh signature and timestamp.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取缴费凭证: bid/getPaymentVoucher.
 */
public class PaymentVoucherCommand extends BaseHttpCmdJava {

    public PaymentVoucherCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, e.g. 1234567 ms gives "1234"; the signer and the call get the same
        // string.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getPaymentVoucher(getParams().getParentParams(),
                RequestSigner.sign("bid", "getPaymentVoucher", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
