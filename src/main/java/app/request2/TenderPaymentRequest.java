/*
 * Sends payment file details for a tender application through UpPaymentFileCmd. The six strings
 * passed in are each added as a form parameter under a key matching its name. Each request call
 * builds a new command and runs it. On success the listener gets the raw Retrofit Response; on
 * failure it gets the message and code.
 */
package app.request2;

import android.content.Context;

import app.command.UpPaymentFileCmd;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;

public class TenderPaymentRequest extends BaseHttpRequest<Object> {
    private Context context;

    public TenderPaymentRequest(Context context) {
        this.context = context;
    }
    /**
     * All six arguments are strings in one long positional list. A caller who swaps, say,
     * file_name and file_path still compiles and sends each value under the other's key. The
     * parameter names here match the keys exactly, which helps when checking call sites.
     */
    private RequestParams createParams(String apply_id,String file_name,String file_path,String payment_method,String payment_type,String tender_id){
        RequestParams params = new RequestParams();
        params.add("apply_id", apply_id);
        params.add("file_name",file_name);
        params.add("file_path", file_path);
        params.add("payment_method", payment_method);
        params.add("payment_type", payment_type);
        params.add("tender_id", tender_id);
        return params;

    }
    private HttpCommand createCommand(String apply_id,String file_name,String file_path,String payment_method,String payment_type,String tender_id){
        HttpCommand httpCommand = new UpPaymentFileCmd(context,createParams(apply_id,file_name,file_path,payment_method,payment_type,tender_id));
        httpCommand.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(errorMsg, errorCode);
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }
        });
        return httpCommand;
    }
    public void request(String apply_id,String file_name,String file_path,String payment_method,String payment_type,String tender_id){
        createCommand(apply_id,file_name,file_path,payment_method,payment_type,tender_id).execute();
    }
}
