/*
 * Fetches one evaluation result detail by id and reports it through the listener from
 * BaseHttpRequest. fetch builds the id parameter, creates an EvaluateResultDetailCommand carrying
 * the current access token, attaches a callback and executes; success is mapped by
 * EvaluateResultDetailMapper and failures pass through.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.EvaluateResultDetailResult;
import com.belsabex.android.data.ztbiao.EvaluateResultDetailData;

import retrofit2.Response;

import tender.request.EvaluateResultDetailCommand;

public class EvaluateResultDetailRequest extends BaseHttpRequest<EvaluateResultDetailData> {

    private Context context;

    public EvaluateResultDetailRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String id) {
        RequestParams params = new RequestParams();
        params.add("id", id);
        return params;
    }


    private HttpCommand buildCommand(String id) {

        // The access token is read from HttpConfig each time a command is built, so a token
        // changed between fetches is picked up by the next one.
        HttpCommand cmd = new EvaluateResultDetailCommand(context, buildParams(id),
                HttpConfig.getInstance(context).getAccessToken());

        cmd.setCallback(new BaseCallback<EvaluateResultDetailResult>() {

            @Override
            public void onSuccess(Response<EvaluateResultDetailResult> response) {
                if (mListener != null) {
                    // A missing body or data makes the mapper return null, which the listener gets
                    // as a success value.
                    mListener.onSuccess(new EvaluateResultDetailMapper(response.body()).toData());
                }
            }

            @Override
            public void onFailed(String errMsg, int errCode) {
                if (mListener != null) {
                    mListener.onFailed(errMsg, errCode);
                }
            }
        });

        return cmd;
    }

    /**
     * Every call sends a new request for the given id.
     */
    public void fetch(String id) {
        buildCommand(id).execute();
    }
}
