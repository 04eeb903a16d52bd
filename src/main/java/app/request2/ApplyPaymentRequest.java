/*
 * Re-uploads a payment file for an application. reUploadPaymentFile passes its five arguments
 * through buildCommand into buildParams, which puts each under a request key of the same name. It
 * then runs a ReUpPaymentFileCmd whose callback relays failure and success to the inherited
 * listener. Nothing is read from stored preferences, so every value sent comes from the caller.
 */
package app.request2;

import android.content.Context;

import app.command.ReUpPaymentFileCmd;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;

public class ApplyPaymentRequest extends BaseHttpRequest<Object> {

    private Context context;

    public ApplyPaymentRequest(Context context) {
        this.context = context;
    }

    /**
     * Values go in as given, with no null or empty check, in the order apply_id, file_name,
     * file_path, payment_method, payment_type.
     */
    private RequestParams buildParams(String apply_id, final String file_name, final String file_path,
                                      String payment_method, String payment_type) {
        RequestParams params = new RequestParams();
        params.add("apply_id", apply_id);
        params.add("file_name", file_name);
        params.add("file_path", file_path);
        params.add("payment_method", payment_method);
        params.add("payment_type", payment_type);
        return params;
    }

    private HttpCommand buildCommand(String apply_id, final String file_name, final String file_path,
                                     String payment_method, String payment_type) {
        HttpCommand command = new ReUpPaymentFileCmd(context, buildParams(apply_id, file_name, file_path,
                payment_method, payment_type));
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String msg, int code) {
                // Skipped when no listener has been set; the failure message and code are passed
                // on unchanged.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                // Forwards the whole Response object rather than a mapped body.
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    public void reUploadPaymentFile(String apply_id, final String file_name, final String file_path,
                                    String payment_method, String payment_type) {
        buildCommand(apply_id, file_name, file_path, payment_method, payment_type).execute();
    }
}
