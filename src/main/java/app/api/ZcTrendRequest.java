/*
 * Loads trend data for the same filters as ZcScatterRequest (order, type, type_value, self,
 * company_id, plus the stored user and role ids) but sends no page or limit. It delivers a
 * ZcTrendData to the inherited listener. The command is a StatsTrendRequest used as an
 * HttpCommand. load builds params, attaches a typed callback and executes it; on success
 * ZcTrendConverter maps the body, and on failure the message and code are forwarded.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.ZcTrendResult;
import com.belsabex.android.data.user.ZcTrendData;

import app.session.UserPrefsStore;
import app.stats.StatsTrendRequest;
import retrofit2.Response;

public class ZcTrendRequest extends BaseHttpRequest<ZcTrendData> {
    private Context context;
    public ZcTrendRequest(Context context) {
        this.context = context;
    }

    /**
     * Unlike the scatter request, no page or limit is added here.
     */
    private RequestParams buildParams(String order, String type, String type_value, String self, String company_id) {
        RequestParams params = new RequestParams();
        params.add("order", order);
        params.add("type", type);
        params.add("type_value", type_value);
        // Both ids are read from UserPrefsStore at build time, so each load sends the values the
        // store returns then.
        params.add("token_user_id", UserPrefsStore.getInstance(context).getUid());
        params.add("token_role_id", UserPrefsStore.getInstance(context).getRoleId());
        params.add("self", self);
        params.add("company_id", company_id);
        return params;
    }

    private HttpCommand buildCommand(String order, String type, String type_value, String self, String company_id) {
        HttpCommand command = new StatsTrendRequest(context, buildParams(order, type, type_value, self, company_id));
        command.setCallback(new BaseCallback<ZcTrendResult>() {
            @Override
            public void onSuccess(Response<ZcTrendResult> response) {
                if (mListener != null) {
                    // A null body or null data gives the listener a null result.
                    mListener.onSuccess(new ZcTrendConverter(response.body()).convert());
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

    public void load(String order, String type, String type_value, String self, String company_id) {
        buildCommand(order, type, type_value, self, company_id).execute();
    }
}
