/*
 * Fetches one winning bid detail by id and reports it through the listener from BaseHttpRequest.
 * fetch builds the id parameter, creates a WinBidDetailCommand with the current access token,
 * attaches a callback and executes it; success goes through WinBidDetailMapper and failures pass
 * through.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidDetailResult;
import com.belsabex.android.data.ztbiao.WinBidDetailData;

import retrofit2.Response;

import tender.request.WinBidDetailCommand;

public class WinBidDetailRequest extends BaseHttpRequest<WinBidDetailData> {

    private Context context;

    public WinBidDetailRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String id) {
        RequestParams params = new RequestParams();
        params.add("id", id);
        return params;
    }


    private HttpCommand buildCommand(String id) {

        // The token comes from HttpConfig at build time, so each fetch sends whatever token is
        // stored then.
        HttpCommand cmd = new WinBidDetailCommand(context, buildParams(id),
                HttpConfig.getInstance(context).getAccessToken());

        cmd.setCallback(new BaseCallback<WinBidDetailResult>() {

            @Override
            public void onSuccess(Response<WinBidDetailResult> response) {
                if (mListener != null) {
                    // A null mapper result, from a missing body or data, still arrives as
                    // onSuccess.
                    mListener.onSuccess(new WinBidDetailMapper(response.body()).toData());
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
     * Every call issues a fresh request.
     */
    public void fetch(String id) {
        buildCommand(id).execute();
    }


}
