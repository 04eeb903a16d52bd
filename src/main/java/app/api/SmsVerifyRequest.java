/*
 * Checks an SMS code for a mobile number and use type through a CheckUserSmsCommand and reports
 * the raw result to the inherited listener. load builds three parameters, attaches a raw-typed
 * callback and executes the command. On success the whole Retrofit Response is passed on; on
 * failure the message and code are passed on.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import app.command2.CheckUserSmsCommand;
import retrofit2.Response;

public class SmsVerifyRequest extends BaseHttpRequest<Object> {
    private Context context;

    public SmsVerifyRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String userMobile, String smsCode, String useType) {
        RequestParams params = new RequestParams();
        params.add("user_mobile", userMobile);
        params.add("sms_code", smsCode);
        // use_type is passed through unchanged; this class does not limit its values.
        params.add("use_type", useType);
        return params;
    }

    private HttpCommand buildCommand(String userMobile, String smsCode, String useType) {
        HttpCommand command = new CheckUserSmsCommand(context, buildParams(userMobile, smsCode, useType));
        command.setCallback(new BaseCallback() {
            @Override
            public void onSuccess(Response response) {
                // The listener is read when the callback fires, not when load is called; if none
                // is set by then, the response is dropped.
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                if (mListener != null) {
                    mListener.onFailed(message, code);
                }
            }
        });
        return command;
    }

    public void load(String userMobile, String smsCode, String useType) {
        buildCommand(userMobile, smsCode, useType).execute();
    }
}
