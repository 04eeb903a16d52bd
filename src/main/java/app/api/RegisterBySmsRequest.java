/*
 * Submits a mobile-based registration with an SMS code, password, user id and company id, and
 * reports the raw outcome to the inherited listener. Each load call builds params, wraps them in a
 * RegisterBySmsCommand, attaches a raw-typed callback and executes it. On success the listener
 * gets the whole Retrofit Response as is. On failure the message and code are forwarded.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import app.stats.RegisterBySmsCommand;
import retrofit2.Response;

public class RegisterBySmsRequest extends BaseHttpRequest<Object> {
    private Context context;

    public RegisterBySmsRequest(Context context) {
        this.context = context;
    }

    /**
     * The argument order starts with userPwd and puts smsCode fourth, unlike the email variant; a
     * mix-up still compiles because every argument is a String.
     */
    private RequestParams buildParams(String userPwd, String userMobile, String userId, String smsCode, String companyId) {
        RequestParams params = new RequestParams();
        params.add("sms_code", smsCode);
        params.add("user_id", userId);
        params.add("user_mobile", userMobile);
        params.add("user_pwd", userPwd);
        params.add("company_id", companyId);
        return params;
    }

    private HttpCommand buildCommand(String userPwd, String userMobile, String userId, String smsCode, String companyId) {
        HttpCommand command = new RegisterBySmsCommand(context, buildParams(userPwd, userMobile, userId, smsCode, companyId));
        // A raw callback, so the listener receives the untyped Response without any conversion.
        command.setCallback(new BaseCallback() {
            @Override
            public void onSuccess(Response response) {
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

    public void load(String userPwd, String userMobile, String userId, String smsCode, String companyId) {
        buildCommand(userPwd, userMobile, userId, smsCode, companyId).execute();
    }
}
