/*
 * Runs a ResetFaceCmd with no parameters. Each resetFace call builds a new command with an empty
 * RequestParams and attaches a callback that relays failure and the raw Response to the inherited
 * listener. It then executes the command.
 */
package app.request2;

import android.content.Context;

import app.command.ResetFaceCmd;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;

public class NoParamRequest extends BaseHttpRequest<Object> {
    private Context context;

    public NoParamRequest(Context context) {
        this.context = context;
    }

    /**
     * An empty set rather than null is passed, so the command receives a params object with no
     * entries.
     */
    private RequestParams buildParams() {
        return new RequestParams();
    }

    private HttpCommand buildCommand() {
        HttpCommand command = new ResetFaceCmd(context, buildParams());
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    // Passes the Response itself; no body mapping happens for this request.
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    public void resetFace() {
        buildCommand().execute();
    }
}
