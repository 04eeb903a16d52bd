/*
 * Sends a paged list request for one tId and package_id and hands the result to the registered
 * listener. Each sendRequest call builds fresh parameters and a new ApplyListVCommand, attaches a
 * callback, then executes it. On success the response body goes through ApplyListMapper; on
 * failure the message and code pass through unchanged.
 */
package app.api;

import android.content.Context;

import tender.request.ApplyListVCommand;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyListVResult;
import com.belsabex.android.data.ztbiao.ApplyListVData;

import retrofit2.Response;

public class ApplyListRequest extends BaseHttpRequest<ApplyListVData> {
    /**
     * Context handed to every command this request builds; it is held for as long as this object
     * lives.
     */
    private Context context;
    public ApplyListRequest(Context context)
    {
        this.context = context;
    }
    private RequestParams buildParams(String tId,String page,String package_id) {
        RequestParams params = new RequestParams();
        params.add("tId", tId);
        params.add("p", page);
        // Page size is fixed at 10, so callers pick only the page number, which is sent under the
        // key "p".
        params.add("limit", "10");
        params.add("package_id",package_id);
        return params;
    }


    private HttpCommand buildCommand(String tId,String page,String package_id) {
        HttpCommand command = new ApplyListVCommand(context, buildParams(tId,page,package_id));
        command.setCallback(new BaseCallback<ApplyListVResult>() {
            @Override
            public void onFailed(String responseMsg, int errorCode) {
                // mListener comes from BaseHttpRequest; when none is set, the failure is dropped
                // silently.
                if (mListener != null) {
                    mListener.onFailed(responseMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<ApplyListVResult> response) {
                if (mListener != null) {
                    // The listener can receive null here if ApplyListMapper finds no usable
                    // body.
                    mListener.onSuccess(new ApplyListMapper(response.body()).convert());
                }

            }
        });
        return command;
    }

    public void sendRequest(String tId,String page,String package_id) {
        buildCommand(tId,page,package_id).execute();
    }
}
