/*
 * Fetches package information for one tId and delivers it to the listener as ApplyackageInfoData.
 * Each sendRequest call builds a one-key parameter set, wraps it in a new ApplyPackageInfoCommand
 * with a callback, and executes it. Success bodies pass through ApplyPackageInfoConverter;
 * failures forward the message and error code unchanged.
 */
package app.api;

import android.content.Context;

import tender.request.ApplyPackageInfoCommand;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyPackageInfoResult;
import com.belsabex.android.data.ztbiao.ApplyackageInfoData;

import retrofit2.Response;

public class ApplyPackageInfoRequest extends BaseHttpRequest<ApplyackageInfoData> {
    private Context context;
    public ApplyPackageInfoRequest(Context context)
    {
        this.context = context;
    }
    private RequestParams buildParams(String tId) {
        RequestParams params = new RequestParams();
        // tId is the only parameter: no paging values or user token go with this request.
        params.add("tId", tId);

        return params;
    }


    private HttpCommand buildCommand(String tId) {
        HttpCommand command = new ApplyPackageInfoCommand(context, buildParams(tId));
        command.setCallback(new BaseCallback<ApplyPackageInfoResult>() {
            @Override
            public void onFailed(String responseMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(responseMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<ApplyPackageInfoResult> response) {
                // With no listener set, the body is neither converted nor reported.
                if (mListener != null) {
                    // The listener may get null, since the converter returns null for an absent
                    // body or absent data.
                    mListener.onSuccess(new ApplyPackageInfoConverter(response.body()).convert());
                }

            }
        });
        return command;
    }

    public void sendRequest(String tId) {
        buildCommand(tId).execute();
    }
}
