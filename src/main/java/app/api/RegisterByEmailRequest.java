/*
 * Submits an email-based registration with an email code, password, user id and company id, and
 * reports the raw outcome to the inherited listener. Each load call builds params, wraps them in a
 * RegisterByEmailCommand, sets a raw-typed callback and executes it. On success the listener gets
 * the whole Retrofit Response, not a converted model, so callers inspect it themselves. On failure
 * the message and code are forwarded.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import app.stats.RegisterByEmailCommand;
import retrofit2.Response;

public class RegisterByEmailRequest extends BaseHttpRequest<Object> {
    private Context context;

    public RegisterByEmailRequest(Context context) {
        this.context = context;
    }

    /**
     * The argument order (email, code, password, user id, company id) differs from the order of
     * the adds below; keys are given by name, so only the argument order matters to callers.
     */
    private RequestParams buildParams(String userEmail, String emailCode, String userPwd, String userId, String companyId) {
        RequestParams params = new RequestParams();
        params.add("email_code", emailCode);
        params.add("user_id", userId);
        params.add("user_email", userEmail);
        params.add("user_pwd", userPwd);
        params.add("company_id", companyId);
        return params;
    }

    private HttpCommand buildCommand(String userEmail, String emailCode, String userPwd, String userId, String companyId) {
        HttpCommand command = new RegisterByEmailCommand(context, buildParams(userEmail, emailCode, userPwd, userId, companyId));
        // A raw BaseCallback, which matches the Object type of this request.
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

    public void load(String userEmail, String emailCode, String userPwd, String userId, String companyId) {
        buildCommand(userEmail, emailCode, userPwd, userId, companyId).execute();
    }
}
