/*
 * Loads tender content for a tender id and gives the listener TenderContentData mapped from the
 * response, or the failure message and code. On each call, send runs buildCommand, which runs
 * buildParams, and then executes the command.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.TenderContentResult;
import com.belsabex.android.data.ztbiao.TenderContentData;

import retrofit2.Response;
import tender.request.TenderContentCmd;

public class TenderContentRequest extends BaseHttpRequest<TenderContentData> {
    private Context context;

    public TenderContentRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String tId) {
        RequestParams params = new RequestParams();
        params.add("tId", tId);
        return params;
    }

    private HttpCommand buildCommand(String tId) {
        // The single tId parameter is the only input this command receives.
        HttpCommand command = new TenderContentCmd(context, buildParams(tId));
        command.setCallback(new BaseCallback<TenderContentResult>() {
            @Override
            public void onFailed(String errorMessage, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, code);
                }
            }

            @Override
            public void onSuccess(Response<TenderContentResult> response) {
                if (mListener != null) {
                    // A null body or null data becomes a null result, which the listener receives
                    // through onSuccess.
                    mListener.onSuccess(new TenderContentMapper(response.body()).convert());
                }
            }
        });
        return command;
    }

    /**
     * A new command is built and executed per call.
     */
    public void send(String tId) {
        buildCommand(tId).execute();
    }
}
