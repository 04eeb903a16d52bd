/*
 * Sends a status value for one package of a tender through a TenderStatusCmd. No converter runs
 * here. On success the listener, typed on Object, receives the whole Retrofit Response. On failure
 * it receives the error message and code.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import tender.request.TenderStatusCmd;

import retrofit2.Response;

public class TenderStatusRequest extends BaseHttpRequest<Object> {
    private Context context;

    public TenderStatusRequest(Context context){
        this.context=context;
    }

    private RequestParams buildTenderStatusParams(String package_id, String tender_id, String status) {
        RequestParams params = new RequestParams();
        params.add("package_id",package_id);
        params.add("tender_id",tender_id);
        params.add("status",status);
        return params;
    }

    private HttpCommand buildTenderStatusCommand(String package_id, String tender_id, String status) {
        HttpCommand command = new TenderStatusCmd(context,buildTenderStatusParams(package_id,tender_id,status));
        // BaseCallback is used as a raw type, so the body is untyped and listeners must inspect or
        // cast the Response themselves.
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, code);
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
     * Each call builds and executes a new command.
     */
    public void requestTenderStatus(String package_id, String tender_id, String status) {
        this.buildTenderStatusCommand(package_id, tender_id, status).execute();
    }
}
