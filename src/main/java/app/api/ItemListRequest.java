/*
 * Lists items for one company on behalf of the signed-in user, whose id and role id come from
 * UserPrefsStore. Each sendRequest call builds new parameters and a new ItemListCommand with its
 * own callback, then executes it. Success bodies are converted by ItemListConverter; failures are
 * forwarded as they are.
 */
package app.api;

import android.content.Context;

import app.stats.ItemListCommand;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.ItemListResult;
import com.belsabex.android.data.user.ItemListData;

import retrofit2.Response;

public class ItemListRequest extends BaseHttpRequest<ItemListData> {
    private Context context;

    public ItemListRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String company_id) {
        RequestParams params = new RequestParams();
        // The user id and role id are read when the request is sent, not when this object is
        // created.
        params.add("token_user_id", UserPrefsStore.getInstance(context).getUid());
        params.add("token_role_id", UserPrefsStore.getInstance(context).getRoleId());
        params.add("company_id", company_id);
        return params;
    }

    private HttpCommand buildCommand(String company_id) {
        HttpCommand command = new ItemListCommand(context, buildParams(company_id));
        command.setCallback(new BaseCallback<ItemListResult>() {
            @Override
            public void onFailed(String responseMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(responseMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<ItemListResult> response) {
                if (mListener != null) {
                    // With a null body or null data the converter returns null, and that null is
                    // what the listener receives.
                    mListener.onSuccess(new ItemListConverter(response.body()).convert());
                }

            }
        });
        return command;
    }

    public void sendRequest(String company_id) {
        buildCommand(company_id).execute();
    }
}
