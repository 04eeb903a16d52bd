/*
 * Supplies the Retrofit call for inquiry/uploadPaymentVoucher, sending the request's parent
 * parameter map with a signature for that action and the timestamp signed.
 */
package app.command;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 上传缴费凭证: inquiry/uploadPaymentVoucher.
 */
public class UploadPaymentVoucherCmd extends BaseHttpCmdJava {

    public UploadPaymentVoucherCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, e.g. 12345 ms gives "12"; computed once so uploadPaymentVoucher
        // sends exactly the signed value.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().uploadPaymentVoucher(getParams().getParentParams(),
                RequestSigner.sign("inquiry", "uploadPaymentVoucher", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
