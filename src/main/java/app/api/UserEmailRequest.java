/*
 * Asks the server to send a code to an email address. The listener gets the raw response on
 * success, or the failure message and code.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;
import app.command2.SendEmailCodeCommand;

public class UserEmailRequest extends BaseHttpRequest<Object> {
    private Context context;

    public UserEmailRequest(Context context) {
        this.context = context;
    }

    /**
     * The address goes under user_email, with no format check here.
     */
    private RequestParams buildParams(String email) {
        RequestParams params = new RequestParams();
        params.add("user_email", email);
        return params;
    }

    private HttpCommand buildCommand(String email) {
        HttpCommand command = new SendEmailCodeCommand(context, buildParams(email));
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String errorMessage, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    // Success delivers the unmapped Response.
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    /**
     * Each call builds and executes a fresh command.
     */
    public void send(String email) {
        buildCommand(email).execute();
    }
}
