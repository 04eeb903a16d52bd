/*
 * Requests a ChangeRoleListResult for the company and user ids held in UserPrefsStore: send takes
 * no arguments, builds those ids plus a fixed app_type, runs a ChangeRoleListCmd and reports the
 * converted result to the listener.
 */
package app.request2;

import android.content.Context;

import app.command.ChangeRoleListCmd;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.ChangeRoleListResult;
import com.belsabex.android.data.ChangeRoleListData;

import retrofit2.Response;

public class ChangeRoleListRequest extends BaseHttpRequest<ChangeRoleListData> {
    private Context context;

    public ChangeRoleListRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams() {
        RequestParams params = new RequestParams();
        params.add("company_id", UserPrefsStore.getInstance(context).getCompanyId());
        params.add("user_id", UserPrefsStore.getInstance(context).getUid());
        // app_type is fixed at "1" for every call.
        params.add("app_type", "1");
        return params;
    }

    private HttpCommand createCommand() {
        RequestParams params = buildParams();
        HttpCommand httpCommand = new ChangeRoleListCmd(context, params);
        httpCommand.setCallback(new BaseCallback<ChangeRoleListResult>() {
            @Override
            public void onSuccess(Response<ChangeRoleListResult> response) {
                if (mListener != null) {
                    // The converter wraps the data list unchanged, or yields null when the body
                    // has no data.
                    mListener.onSuccess(new ChangeRoleListConverter(response.body()).toData());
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

    /**
     * Each call creates and executes a fresh command, so the ids are re-read from UserPrefsStore
     * every time.
     */
    public void send() {
        createCommand().execute();
    }
}
