/*
 * Requests base data filtered by type, type_value, self and company_id, and adds the signed-in
 * user's id and role id from UserPrefsStore. Each sendRequest call builds parameters and a new
 * BaseDataCommand, registers a callback, and executes it. Successful bodies are turned into
 * BaseDataData by BaseDataConverter before reaching the listener; failures are forwarded as they
 * come.
 */
package app.api;

import android.content.Context;

import app.stats.BaseDataCommand;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.BaseDataResult;
import com.belsabex.android.data.user.BaseDataData;

import retrofit2.Response;

public class BaseDataRequest extends BaseHttpRequest<BaseDataData> {
    private Context context;

    public BaseDataRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String type,String type_value,String self,String company_id) {
        RequestParams params = new RequestParams();
        params.add("type", type);
        params.add("type_value", type_value);
        // The user id and role id are read from UserPrefsStore each time parameters are built, so
        // they reflect the session at send time, not at construction.
        params.add("token_user_id", UserPrefsStore.getInstance(context).getUid());
        params.add("token_role_id", UserPrefsStore.getInstance(context).getRoleId());
        params.add("self", self);
        params.add("company_id", company_id);
        return params;
    }

    private HttpCommand buildCommand(String type,String type_value,String self,String company_id) {
        HttpCommand command = new BaseDataCommand(context, buildParams(type,type_value,self,company_id));
        command.setCallback(new BaseCallback<BaseDataResult>() {
            @Override
            public void onFailed(String responseMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(responseMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<BaseDataResult> response) {
                if (mListener != null) {
                    // The listener receives null when the body or its data is null, because
                    // BaseDataConverter returns null in both cases.
                    mListener.onSuccess(new BaseDataConverter(response.body()).convert());
                }

            }
        });
        return command;
    }

    public void sendRequest(String type,String type_value,String self,String company_id) {
        buildCommand(type,type_value,self,company_id).execute();
    }
}
