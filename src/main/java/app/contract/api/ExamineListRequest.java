/*
 * Fetches a review list for a tender, a type and a package through ExamineListCmd, and converts
 * the reply before passing it on, unlike the Object-typed requests. On success the body is wrapped
 * in ExamineListConverter and the listener receives its ExamineListData. On failure it receives
 * the message and code.
 */
package app.contract.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.contract.ExamineListResult;
import com.belsabex.android.data.contract.ExamineListData;

import app.api.cmd.ExamineListCmd;

import retrofit2.Response;

public class ExamineListRequest extends BaseHttpRequest<ExamineListData> {

    private Context context;

    public ExamineListRequest(Context context) {
        this.context = context;
    }

    /**
     * The three keys are sent as given, with no session ids or fixed literal added, unlike
     * ApplyRequest.
     */
    private RequestParams buildParams(String tenderId, String type, String packageId) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("tender_id", tenderId);
        requestParams.add("type", type);
        requestParams.add("package_id", packageId);
        return requestParams;
    }

    private HttpCommand buildCommand(String tenderId, String type, String packageId) {
        HttpCommand command = new ExamineListCmd(context, buildParams(tenderId, type, packageId));
        command.setCallback(new BaseCallback<ExamineListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ExamineListResult> response) {
                if (mListener != null) {
                    // The body goes to the converter as it is, with no null check here. Conversion
                    // only runs when a listener is set, and a new converter is made for each
                    // reply.
                    mListener.onSuccess(new ExamineListConverter(response.body()).toData());
                }
            }
        });

        return command;
    }

    public void request(String tenderId, String type, String packageId) {
        buildCommand(tenderId, type, packageId).execute();
    }

}
