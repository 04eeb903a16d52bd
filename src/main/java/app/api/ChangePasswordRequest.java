/*
 * Sends a password change for a user and company and reports the outcome to the inherited listener
 * without converting the body. Each load call builds new params, wraps them in a
 * ChangePasswordCommand, registers a raw-typed callback and executes it. On success the listener
 * gets the whole Retrofit Response, so callers read its status and body themselves. On failure the
 * message and code are forwarded.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import app.stats.ChangePasswordCommand;
import retrofit2.Response;

public class ChangePasswordRequest extends BaseHttpRequest<Object> {
    private Context context;

    public ChangePasswordRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String userId, String oldPwd, String newPwd,String renewPwd, String companyId) {
        RequestParams params = new RequestParams();
        // The old, new and repeated new values are sent as given; this method does not compare
        // newPwd with renewPwd.
        params.add("new_pwd", newPwd);
        params.add("old_pwd", oldPwd);
        params.add("renew_pwd", renewPwd);
        params.add("user_id", userId);
        params.add("company_id", companyId);
        return params;
    }

    private HttpCommand buildCommand(String userId, String oldPwd, String newPwd,String renewPwd, String companyId) {
        HttpCommand command = new ChangePasswordCommand(context, buildParams(userId, oldPwd, newPwd, renewPwd, companyId));
        // A raw BaseCallback, so onSuccess receives an untyped Response; this matches the Object
        // type parameter of the request.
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

    /**
     * Argument order is userId, oldPwd, newPwd, renewPwd, companyId; swapping the three password
     * arguments would still compile because all are String.
     */
    public void load(String userId, String oldPwd, String newPwd,String renewPwd, String companyId) {
        buildCommand(userId, oldPwd, newPwd, renewPwd, companyId).execute();
    }
}
