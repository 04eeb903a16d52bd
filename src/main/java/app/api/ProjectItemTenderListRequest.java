/*
 * Loads a page of tender entries for a company item, filtered by type and type_value, and delivers
 * a ProjectItemTenderListData to the inherited listener. The parameters mix caller values with the
 * user id and role id read from UserPrefsStore when the params are built. load creates a
 * ProjectItemTenderListCommand, attaches a typed callback and executes it. On success the body
 * goes through ProjectItemTenderListConverter; on failure the message and code are forwarded.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.ProjectItemTenderListResult;
import com.belsabex.android.data.user.ProjectItemTenderListData;

import app.session.UserPrefsStore;
import app.stats.ProjectItemTenderListCommand;
import retrofit2.Response;

public class ProjectItemTenderListRequest extends BaseHttpRequest<ProjectItemTenderListData> {
    private Context context;

    public ProjectItemTenderListRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String companyId, String itemId, String page, String type, String type_value) {
        RequestParams params = new RequestParams();
        // Both ids are fetched from the UserPrefsStore instance each time params are built, so
        // each load sends whatever the store returns at that moment.
        params.add("token_user_id", UserPrefsStore.getInstance(context).getUid());
        params.add("token_role_id", UserPrefsStore.getInstance(context).getRoleId());
        params.add("company_id", companyId);
        params.add("item_id", itemId);
        // limit is always "10"; only page varies, so getting the next page means calling load
        // again with the next page value.
        params.add("limit", "10");
        params.add("page", page);
        params.add("type", type);
        // type_value is sent exactly as passed, with no check against type.
        params.add("type_value", type_value);
        return params;
    }

    private HttpCommand buildCommand(String companyId, String itemId, String page, String type, String type_value) {
        HttpCommand command = new ProjectItemTenderListCommand(context, buildParams(companyId, itemId, page, type, type_value));
        command.setCallback(new BaseCallback<ProjectItemTenderListResult>() {
            @Override
            public void onSuccess(Response<ProjectItemTenderListResult> response) {
                if (mListener != null) {
                    // If data is missing at any of the three levels, the listener receives null.
                    mListener.onSuccess(new ProjectItemTenderListConverter(response.body()).convert());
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

    public void load(String companyId, String itemId, String page, String type, String type_value) {
        buildCommand(companyId, itemId, page, type, type_value).execute();
    }
}
