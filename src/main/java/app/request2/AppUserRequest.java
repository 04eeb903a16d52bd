/*
 * Sends a remote-exit call for the stored user. Each remoteExit() call builds fresh params from
 * UserPrefsStore and wraps them in a RemoteExitCmd. It attaches a callback that forwards to the
 * inherited listener, then executes the command.
 */
package app.request2;

import android.content.Context;

import app.command.RemoteExitCmd;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;

public class AppUserRequest extends BaseHttpRequest<Object> {

    private Context context;

    public AppUserRequest(Context context) {
        this.context = context;
    }

    /**
     * The user id is read at call time, so a remote exit issued after a user switch sends the
     * current uid.
     */
    private RequestParams buildParams() {
        RequestParams params = new RequestParams();
        params.add("appKey", "YOUR_APP_KEY");
        params.add("user_id", UserPrefsStore.getInstance(context).getUid());
        return params;
    }

    private HttpCommand buildCommand() {
        HttpCommand command = new RemoteExitCmd(context, buildParams());
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                // The raw Response is forwarded unchanged, not its body, which fits this request
                // being typed as Object.
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    public void remoteExit() {
        buildCommand().execute();
    }
}
