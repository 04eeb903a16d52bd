/*
 * Loads project information for a single id and hands the inherited listener a
 * ProjectInfoByIdData. load builds a one-entry parameter set, creates a ProjectInfoCommand with a
 * typed callback and executes it. On success the body runs through ProjectInfoConverter; on
 * failure the message and code are forwarded.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.ProjectInfoResult;
import com.belsabex.android.data.ztbiao.ProjectInfoByIdData;

import tender.request.ProjectInfoCommand;
import retrofit2.Response;

public class ProjectInfoRequest extends BaseHttpRequest<ProjectInfoByIdData> {
    private Context context;

    public ProjectInfoRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String id) {
        RequestParams params = new RequestParams();
        // id is the only parameter; unlike the statistics requests in this package, no
        // token_user_id or token_role_id is added.
        params.add("id", id);

        return params;
    }

    private HttpCommand buildCommand(String id) {
        HttpCommand command = new ProjectInfoCommand(context, buildParams(id));
        command.setCallback(new BaseCallback<ProjectInfoResult>() {
            @Override
            public void onSuccess(Response<ProjectInfoResult> response) {
                // A null body or null data reaches the listener as a null result through
                // onSuccess, not as a failure.
                if (mListener != null) {
                    mListener.onSuccess(new ProjectInfoConverter(response.body()).convert());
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

    public void load(String id) {
        buildCommand(id).execute();
    }
}
