/*
 * Fetches document data for one tender on behalf of the signed-in user, whose id and role id come
 * from UserPrefsStore. Each sendRequest call builds the parameters, wraps them in a new
 * WinDocDataCommand with a callback, and executes it. Success bodies go through
 * WinDocDataConverter; failures forward the message and code.
 */
package app.api;

import android.content.Context;

import app.stats.WinDocDataCommand;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.WinDocDataResult;
import com.belsabex.android.data.user.WinDocDataData;

import retrofit2.Response;

public class WinDocDataRequest extends BaseHttpRequest<WinDocDataData> {
    private Context context;

    public WinDocDataRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String tender_id) {
        RequestParams params = new RequestParams();
        // Token values are read at send time, so they match whatever user is stored when the call
        // is made.
        params.add("token_user_id", UserPrefsStore.getInstance(context).getUid());
        params.add("token_role_id", UserPrefsStore.getInstance(context).getRoleId());
        params.add("tender_id", tender_id);
        return params;
    }


    private HttpCommand buildCommand(String tender_id) {
        // A new command is created for each call, so each sendRequest carries its own callback and
        // parameters.
        HttpCommand command = new WinDocDataCommand(context, buildParams(tender_id));
        command.setCallback(new BaseCallback<WinDocDataResult>() {
            @Override
            public void onFailed(String responseMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(responseMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<WinDocDataResult> response) {
                if (mListener != null) {
                    // The listener receives null when the body or its data is absent.
                    mListener.onSuccess(new WinDocDataConverter(response.body()).convert());
                }

            }
        });
        return command;
    }

    public void sendRequest(String tender_id) {
        buildCommand(tender_id).execute();
    }
}
