/*
 * Requests the win document list for the current user and delivers the WinDocListConverter output
 * to the inherited listener. The only parameters are the user id and role id taken from
 * UserPrefsStore. load takes no arguments; each call rebuilds the params, creates a
 * WinDocListCommand with a typed callback and executes it. On failure the message and code are
 * forwarded.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.WinDocListResult;
import com.belsabex.android.data.user.WinDocListData;

import app.session.UserPrefsStore;
import app.stats.WinDocListCommand;
import retrofit2.Response;

public class WinDocListRequest extends BaseHttpRequest<WinDocListData> {
    private Context context;

    public WinDocListRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams() {
        RequestParams params = new RequestParams();
        // Both ids are read when the params are built, so each load uses whichever user the store
        // reports at that time.
        params.add("token_user_id", UserPrefsStore.getInstance(context).getUid());
        params.add("token_role_id", UserPrefsStore.getInstance(context).getRoleId());
        return params;
    }

    private HttpCommand buildCommand() {
        HttpCommand command = new WinDocListCommand(context, buildParams());
        command.setCallback(new BaseCallback<WinDocListResult>() {
            @Override
            public void onSuccess(Response<WinDocListResult> response) {
                if (mListener != null) {
                    // The body goes through WinDocListConverter, and whatever convert() returns is
                    // passed to the listener as is.
                    mListener.onSuccess(new WinDocListConverter(response.body()).convert());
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

    public void load() {
        buildCommand().execute();
    }
}
