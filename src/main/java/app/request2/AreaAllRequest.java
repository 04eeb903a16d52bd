/*
 * Fetches the full area tree with no query parameters and gives the listener inherited from
 * BaseHttpRequest an AreaAllData. Each call to request builds a fresh GetAreaAllCmd, attaches a
 * callback and executes it. On success the body goes through AreaAllConverter. On failure the
 * message and code are passed on unchanged.
 */
package app.request2;

import android.content.Context;

import app.command.GetAreaAllCmd;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.AreaAllResult;
import com.belsabex.android.login.bean.AreaAllData;

import retrofit2.Response;

public class AreaAllRequest extends BaseHttpRequest<AreaAllData> {
    private Context context;

    public AreaAllRequest(Context context) {
        this.context = context;
    }
    private RequestParams createParams(){
        return new RequestParams();

    }
    private HttpCommand createCommand(){
        HttpCommand httpCommand = new GetAreaAllCmd(context,createParams());
        httpCommand.setCallback(new BaseCallback<AreaAllResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // Both callbacks check mListener first, so if no listener is set the outcome is
                // dropped.
                if (mListener != null)
                    mListener.onFailed(errorMsg, errorCode);
            }

            @Override
            public void onSuccess(Response<AreaAllResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new AreaAllConverter(response.body()).toData());
                }
            }
        });
        return httpCommand;
    }
    public void request(){
        createCommand().execute();
    }
}
