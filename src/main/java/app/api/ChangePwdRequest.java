/*
 * Sends a password change for a mobile number, with the new password and its repeat, and reports
 * the outcome to the listener. Unlike the other requests here, it uses a raw BaseCallback and
 * hands the listener the whole retrofit Response rather than a converted body, so the listener's
 * success type is Object.
 */
package app.api;

import android.content.Context;

import app.stats.ChangePwdCommand;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;

public class ChangePwdRequest extends BaseHttpRequest<Object> {
    private Context context;

    public ChangePwdRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String user_mobile, String new_pwd, String re_pwd) {
        RequestParams params = new RequestParams();
        params.add("new_pwd", new_pwd);
        // The repeated password goes out under the key renew_pwd, not re_pwd.
        params.add("renew_pwd", re_pwd);
        params.add("user_mobile", user_mobile);
        return params;
    }


    private HttpCommand buildCommand(String user_mobile, String new_pwd, String re_pwd) {
        HttpCommand command = new ChangePwdCommand(context, buildParams(user_mobile, new_pwd, re_pwd));
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String responseMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(responseMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    // The Response object itself is passed on, with no converter and no check on
                    // its body.
                    mListener.onSuccess(response);
                }

            }
        });
        return command;
    }

    public void sendRequest(String user_mobile, String new_pwd, String re_pwd) {
        buildCommand(user_mobile, new_pwd, re_pwd).execute();

    }
}
