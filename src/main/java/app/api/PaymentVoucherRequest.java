/*
 * Fetches payment voucher data for a tId, type and package_id and delivers it to the inherited
 * listener as PaymentVoucherData. Each load call builds new params, wraps them in a
 * PaymentVoucherCommand with a typed callback, and executes it. On success the body is mapped
 * through PaymentVoucherConverter; on failure the message and code are forwarded.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.PaymentVoucherResult;
import com.belsabex.android.data.ztbiao.PaymentVoucherData;

import tender.request.PaymentVoucherCommand;
import retrofit2.Response;

public class PaymentVoucherRequest extends BaseHttpRequest<PaymentVoucherData> {
    private Context context;

    public PaymentVoucherRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String tId, String type, String packageId) {
        RequestParams params = new RequestParams();
        params.add("tId", tId);
        // type is sent exactly as passed; this class checks none of the three values.
        params.add("type", type);
        params.add("package_id", packageId);

        return params;
    }

    private HttpCommand buildCommand(String tId, String type, String packageId) {
        HttpCommand command = new PaymentVoucherCommand(context, buildParams(tId, type, packageId));
        command.setCallback(new BaseCallback<PaymentVoucherResult>() {
            @Override
            public void onSuccess(Response<PaymentVoucherResult> response) {
                if (mListener != null) {
                    // If the body or its data is null, the converter returns null, so the
                    // listener's onSuccess can receive null and has to handle it.
                    mListener.onSuccess(new PaymentVoucherConverter(response.body()).convert());
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }
        });
        return command;
    }

    /**
     * Each call builds and executes a new command; nothing from an earlier call is reused.
     */
    public void load(String tId, String type, String packageId) {
        buildCommand(tId, type, packageId).execute();
    }
}
