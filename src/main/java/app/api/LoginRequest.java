/*
 * Logs a user in with a mobile number, password and device id, and passes the reply to the
 * listener. Each sendRequest call builds parameters, creates a new RemoteLoginCommand with a
 * callback, and executes it. A successful HTTP reply is then split by whether it carries login
 * data: converted login data goes to onSuccess, and a reply without data goes to onFailed.
 */
package app.api;

import android.content.Context;

import app.command2.RemoteLoginCommand;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.LoginPostResult;
import com.belsabex.android.data.user.LoginPostData;

import retrofit2.Response;

public class LoginRequest extends BaseHttpRequest<LoginPostData> {
    private Context context;

    public LoginRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String user_mobile, String user_pwd, String deviceid) {
        RequestParams params = new RequestParams();
        params.add("user_mobile", user_mobile);
        params.add("user_pwd", user_pwd);
        // The appKey and app_type values are the same for every login sent from here.
        params.add("appKey", "YOUR_APP_KEY");
        params.add("device_id", deviceid);
        params.add("app_type", "1");
        return params;
    }


    private HttpCommand buildCommand(String user_mobile, String user_pwd, String deviceid) {
        HttpCommand command = new RemoteLoginCommand(context, buildParams(user_mobile, user_pwd, deviceid));
        command.setCallback(new BaseCallback<LoginPostResult>() {
            @Override
            public void onFailed(String responseMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(responseMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<LoginPostResult> response) {
                if (mListener != null) {
                    // A reply without login data is a failed login: its message goes to onFailed.
                    if (response.body().getData() == null) {
                        // Prefixing "" turns a null message into the text "null" instead of
                        // passing null; the reply's own code is used as the error code.
                        mListener.onFailed("" + response.body().getMsg(), response.body().getCode());
                        return;
                    }
                    // Reaching this line means getData() is non-null, which LoginPostConverter
                    // relies on.
                    mListener.onSuccess(new LoginPostConverter(response.body()).convert());
                }

            }
        });
        return command;
    }

    public void sendRequest(String user_mobile, String accountType, String user_pwd, String deviceid) {
        buildCommand(user_mobile, user_pwd, deviceid).execute();
    }
}
