/*
 * Posts a payment review through ConfirmPaymentCmd with pay_id, status, reason and edit_code, and
 * forwards the outcome to the inherited mListener. Nothing is converted on the way: onSuccess gets
 * the Retrofit Response itself, so the listener reads the status and body from it.
 */
package request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import app.api.cmd.ConfirmPaymentCmd;
import retrofit2.Response;

/**
 * Submits the review of a payment (bid/confirmPayment): status "2" approves, "-1" rejects with a
 * reason; the listener gets the raw Response on success.
 */
public class ExamineSubmitRequest extends BaseHttpRequest<Object> {
    private Context context;

    public ExamineSubmitRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String payId, String status, String reason, String editCode) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("pay_id", payId);
        requestParams.add("status", status);
        requestParams.add("reason", reason);
        // All four keys are added on every submit, whether the status approves or rejects.
        requestParams.add("edit_code", editCode);
        return requestParams;
    }

    private HttpCommand buildCommand(String payId, String status, String reason, String editCode) {
        HttpCommand command = new ConfirmPaymentCmd(context, buildParams(payId, status, reason, editCode));
        // The callback is raw, so the Response that arrives in onSuccess is untyped.
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    /**
     * Each call builds and executes a new command with its own callback.
     */
    public void submit(String payId, String status, String reason, String editCode) {
        buildCommand(payId, status, reason, editCode).execute();
    }
}
