/*
 * Fetches one item's detail for a company, filtered by type and type_value, with the current
 * user's id and role id taken from UserPrefsStore. Each sendRequest call builds the parameters,
 * wraps them in a new ItemDetailCommand with a callback, and executes it. The success body goes
 * through ItemDetailConverter to the listener; failures pass the message and code through.
 */
package app.api;

import android.content.Context;

import app.stats.ItemDetailCommand;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.ItemDetailResult;
import com.belsabex.android.data.user.ItemDetailData;

import retrofit2.Response;

public class ItemDetailRequest extends BaseHttpRequest<ItemDetailData> {
    private Context context;

    public ItemDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * The argument order is company_id, item_id, type, type_value, and sendRequest and
     * buildCommand pass them in that same order. Swapping two strings at a call site still
     * compiles but sends the wrong values.
     */
    private RequestParams buildParams(String company_id, String item_id, String type, String type_value) {
        RequestParams params = new RequestParams();
        params.add("item_id", item_id);
        // Token values are looked up on every build, so a change of user between calls shows in
        // the next request.
        params.add("token_user_id", UserPrefsStore.getInstance(context).getUid());
        params.add("token_role_id", UserPrefsStore.getInstance(context).getRoleId());
        params.add("company_id", company_id);
        params.add("type", type);
        params.add("type_value", type_value);
        return params;
    }


    private HttpCommand buildCommand(String company_id, String item_id, String type, String type_value) {
        HttpCommand command = new ItemDetailCommand(context, buildParams(company_id, item_id, type, type_value));
        command.setCallback(new BaseCallback<ItemDetailResult>() {
            @Override
            public void onFailed(String responseMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(responseMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<ItemDetailResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new ItemDetailConverter(response.body()).convert());
                }

            }
        });
        return command;
    }

    public void sendRequest(String company_id, String item_id, String type, String type_value) {
        buildCommand(company_id, item_id, type, type_value).execute();
    }
}
