/*
 * Asks the server to send an SMS code to a mobile number for a given use type, which is passed
 * through as given. The listener gets the raw response on success, or the failure message and
 * code.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;
import app.command2.SendUserSmsCommand;

public class MobileCodeRequest extends BaseHttpRequest<Object> {
    private Context context;

    public MobileCodeRequest(Context context) {
        this.context = context;
    }

    /**
     * The number and use type go under user_mobile and use_type; neither value is checked here.
     */
    private RequestParams buildParams(String mobile, String usetype) {
        RequestParams params = new RequestParams();
        params.add("user_mobile", mobile);
        params.add("use_type", usetype);
        return params;
    }

    private HttpCommand buildCommand(String mobile, String usetype) {
        HttpCommand command = new SendUserSmsCommand(context, buildParams(mobile, usetype));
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
                    // The unmapped Response is the success value, so callers read any body
                    // themselves.
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    /**
     * Each call builds and executes its own command.
     */
    public void send(String mobile, String usetype) {
        buildCommand(mobile, usetype).execute();
    }
}
