/*
 * Requests tender times for one company and passes them to the listener as TenderTimesData. Each
 * fetch call builds a single company_id parameter, wraps it in a new TenderTimesCmd with a
 * callback, and executes it. Successful bodies go through TenderTimesMapper; failures forward the
 * message and error code unchanged.
 */
package app.api;

import android.content.Context;

import tender.request.TenderTimesCmd;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.TenderTimesResult;
import com.belsabex.android.data.ztbiao.TenderTimesData;

import retrofit2.Response;

public class TenderTimesRequest extends BaseHttpRequest<TenderTimesData> {
    private Context context;
    public TenderTimesRequest(Context context)
    {
        this.context = context;
    }
    private RequestParams buildParams(String company_id) {
            RequestParams params = new RequestParams();
        // company_id is the only parameter; unlike the item and base-data requests, no user id or
        // role id is attached.
        params.add("company_id", company_id);
            return params;
    }

    private HttpCommand buildCommand(String company_id) {
        HttpCommand command = new TenderTimesCmd(context, buildParams(company_id));
        command.setCallback(new BaseCallback<TenderTimesResult>() {
            @Override
            public void onFailed(String responseMsg, int errorCode) {
                // Without a listener the failure is dropped and nothing else happens.
                if (mListener != null) {
                    mListener.onFailed(responseMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<TenderTimesResult> response) {
                if (mListener != null) {
                    // Conversion runs only when a listener is set. response.body() is passed
                    // unchecked, so TenderTimesMapper must handle a null body.
                    mListener.onSuccess(new TenderTimesMapper(response.body()).convert());
                }

            }
        });
        return command;
    }

    /**
     * Named fetch rather than sendRequest, it builds and executes one new command per call.
     */
    public void fetch(String company_id) {
            buildCommand(company_id).execute();

    }
}
