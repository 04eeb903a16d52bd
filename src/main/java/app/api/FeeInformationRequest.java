/*
 * Fetches fee information for a tender and a type. The listener set on the base class gets the
 * mapped FeeInformationData, or the failure message and code. send assembles the parameters, wires
 * the callback and executes the command.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.FeeInformationResult;
import com.belsabex.android.data.ztbiao.FeeInformationData;

import retrofit2.Response;
import tender.request.FeeInformationCommand;

public class FeeInformationRequest extends BaseHttpRequest<FeeInformationData> {
    private Context context;

    public FeeInformationRequest(Context context) {
        this.context = context;
    }

    /**
     * The tender id goes under the key tId here, unlike the download request, which uses
     * tender_id.
     */
    private RequestParams buildParams(String tId, String type) {
        RequestParams params = new RequestParams();
        params.add("tId", tId);
        params.add("type", type);
        return params;
    }

    private HttpCommand buildCommand(String tId, String type) {
        HttpCommand command = new FeeInformationCommand(context, buildParams(tId, type));
        command.setCallback(new BaseCallback<FeeInformationResult>() {
            @Override
            public void onFailed(String errorMessage, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, code);
                }
            }

            @Override
            public void onSuccess(Response<FeeInformationResult> response) {
                if (mListener != null) {
                    // FeeInformationMapper returns null for a missing body, so listeners must
                    // expect null on success.
                    mListener.onSuccess(new FeeInformationMapper(response.body()).convert());
                }
            }
        });
        return command;
    }

    /**
     * The command is built again on every call.
     */
    public void send(String tId, String type) {
        buildCommand(tId, type).execute();
    }
}
