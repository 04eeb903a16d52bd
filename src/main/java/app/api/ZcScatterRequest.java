/*
 * Loads one page of scatter data for the filters order, type, type_value, self and company_id, and
 * delivers a ZcScatterData to the inherited listener. The user id and role id are taken from
 * UserPrefsStore when the params are built. load creates a ZcScatterCommand with a typed callback
 * and executes it. On success ZcScatterConverter maps the body; on failure the message and code
 * are forwarded.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.ZcScatterResult;
import com.belsabex.android.data.user.ZcScatterData;

import app.session.UserPrefsStore;
import app.stats.ZcScatterCommand;
import retrofit2.Response;

public class ZcScatterRequest extends BaseHttpRequest<ZcScatterData> {
    private Context context;
    public ZcScatterRequest(Context context) {
        this.context = context;
    }

    /**
     * Apart from the stored ids, every value passes through as given; page is a String, so for
     * example passing "2" sends page=2 with limit=10.
     */
    private RequestParams buildParams(String order, String type, String type_value, String self, String company_id, String page) {
        RequestParams params = new RequestParams();
        params.add("order", order);
        params.add("type", type);
        params.add("type_value", type_value);
        params.add("token_user_id", UserPrefsStore.getInstance(context).getUid());
        params.add("token_role_id", UserPrefsStore.getInstance(context).getRoleId());
        params.add("self", self);
        params.add("company_id", company_id);
        params.add("page", page);
        // limit is always "10", as in the tender list request; only page varies between calls.
        params.add("limit", "10");
        return params;
    }

    private HttpCommand buildCommand(String order, String type, String type_value, String self, String company_id, String page) {
        HttpCommand command = new ZcScatterCommand(context, buildParams(order, type, type_value, self, company_id, page));
        command.setCallback(new BaseCallback<ZcScatterResult>() {
            @Override
            public void onSuccess(Response<ZcScatterResult> response) {
                if (mListener != null) {
                    // If data is missing at any of the three levels, the listener receives null
                    // through onSuccess, not a call to onFailed.
                    mListener.onSuccess(new ZcScatterConverter(response.body()).convert());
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

    public void load(String order, String type, String type_value, String self, String company_id, String page) {
        buildCommand(order, type, type_value, self, company_id, page).execute();
    }
}
