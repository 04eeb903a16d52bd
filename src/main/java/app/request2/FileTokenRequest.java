/*
 * Asks GetTokenCmd for file tokens using a fixed count and app key. FileTokenConverter turns the
 * response body into FileTokenData for the listener. Since request takes no arguments, every call
 * sends the same parameters, though each call still builds a new command. Failures pass the
 * message and code straight through.
 */
package app.request2;

import android.content.Context;

import app.command.GetTokenCmd;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.FileTokenResult;
import com.belsabex.android.data.user.FileTokenData;

import retrofit2.Response;

public class FileTokenRequest extends BaseHttpRequest<FileTokenData> {
    private Context context;

    public FileTokenRequest(Context context) {
        this.context = context;
    }
    private RequestParams createParams(){
        RequestParams params = new RequestParams();
        // num is the string "100" and appKey is a constant set here. Changing either one means
        // editing this method.
        params.putParams("num", "100");
        params.putParams("appKey","YOUR_FILE_APP_KEY");
        return params;

    }
    private HttpCommand createCommand(){
        HttpCommand httpCommand = new GetTokenCmd(context,createParams());
        httpCommand.setCallback(new BaseCallback<FileTokenResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(errorMsg, errorCode);
            }

            @Override
            public void onSuccess(Response<FileTokenResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new FileTokenConverter(response.body()).toData());
                }
            }
        });
        return httpCommand;
    }
    public void request(){
        createCommand().execute();
    }
}
