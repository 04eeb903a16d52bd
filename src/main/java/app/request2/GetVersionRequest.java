/*
 * Requests version information by sending an app_key through GetVersionCmd. GetVersionConverter
 * turns the reply into GetVersionData for the listener. Each request call builds a new command,
 * and failures pass the message and code through unchanged.
 */
package app.request2;

import android.content.Context;

import app.command.GetVersionCmd;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.VersionResult;
import com.belsabex.android.data.GetVersionData;

import retrofit2.Response;

public class GetVersionRequest extends BaseHttpRequest<GetVersionData> {
    private Context context;

    public GetVersionRequest(Context context) {
        this.context = context;
    }
    private RequestParams createParams(){
        RequestParams params = new RequestParams();
        // app_key is the only parameter and is the same on every call.
        params.putParams("app_key", "YOUR_APP_KEY");
        return params;

    }
    private HttpCommand createCommand(){
        HttpCommand httpCommand = new GetVersionCmd(context,createParams());
        httpCommand.setCallback(new BaseCallback<VersionResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(errorMsg, errorCode);
            }

            @Override
            public void onSuccess(Response<VersionResult> response) {
                if (mListener != null) {
                    // The body is converted only when a listener is set, and the converter expects
                    // a body whose data is present.
                    mListener.onSuccess(new GetVersionConverter(response.body()).toData());
                }
            }
        });
        return httpCommand;
    }
    public void request(){
        createCommand().execute();
    }
}
