/*
 * Sends a role switch for the stored user: send takes a role id and a company id, adds the user id
 * from UserPrefsStore, and runs a SignRoleCmd. As with the delete request, no converter is
 * applied: the raw Response reaches the listener as an Object, and failures pass through as
 * message and HTTP code.
 */
package app.request2;

import android.content.Context;

import app.command.SignRoleCmd;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;

public class RoleSwitchRequest extends BaseHttpRequest<Object> {

    private Context context;

    public RoleSwitchRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String role_id, String company_id) {
        RequestParams params = new RequestParams();
        params.add("role_id", role_id);
        params.add("user_id", UserPrefsStore.getInstance(context).getUid());
        // company_id comes from the caller rather than from UserPrefsStore, so the target company
        // can differ from the stored one.
        params.add("company_id", company_id);
        return params;
    }

    private HttpCommand createCommand(String role_id, String company_id) {
        RequestParams params = buildParams(role_id, company_id);
        HttpCommand httpCommand = new SignRoleCmd(context, params);
        httpCommand.setCallback(new BaseCallback() {
            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    // Nothing here writes the new role or company back to UserPrefsStore; the
                    // listener gets only the raw Response.
                    mListener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(String errorMsg, int httpCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, httpCode);
                }
            }
        });
        return httpCommand;
    }

    public void send(String role_id, String company_id) {
        createCommand(role_id, company_id).execute();
    }
}
