/*
 * Creates the bid/confirmPayment call. The parent params are passed through, and RequestSigner
 * signs the bid module action together with the current timestamp in seconds.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 缴费确认: bid/confirmPayment.
 */
public class ConfirmPaymentCmd extends BaseHttpCmdJava {

    public ConfirmPaymentCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Computing the timestamp a single time keeps the signature and the sent value equal, even
        // when the call falls across a second boundary.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().confirmPayment(getParams().getParentParams(),
                RequestSigner.sign("bid", "confirmPayment", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
