/*
 * Asks the server to export an inquiry task. request(inquiry_id) builds params from the stored
 * company id and user id plus the given inquiry id, then runs an ExportTaskAppCmd. On success the
 * ExportTaskAppResult body goes through ExportTaskAppMapper, and the resulting ExportTaskAppData
 * is handed to the inherited listener.
 */
package app.request2;

import android.content.Context;

import app.command.ExportTaskAppCmd;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.ExportTaskAppResult;
import com.belsabex.android.data.user.ExportTaskAppData;

import retrofit2.Response;

public class ExportTaskRequest extends BaseHttpRequest<ExportTaskAppData> {
    private Context context;

    public ExportTaskRequest(Context context) {
        this.context = context;
    }

    /**
     * Company id and user id are read from UserPrefsStore on every call, so they reflect whatever
     * is stored when the export is requested.
     */
    private RequestParams buildParams(String inquiry_id) {
        RequestParams params = new RequestParams();
        params.add("company_id", UserPrefsStore.getInstance(context).getCompanyId());
        params.add("inquiry_id", inquiry_id);
        params.add("token_user_id", UserPrefsStore.getInstance(context).getUid());
        return params;
    }

    private HttpCommand buildCommand(String inquiry_id) {
        HttpCommand command = new ExportTaskAppCmd(context, buildParams(inquiry_id));
        command.setCallback(new BaseCallback<ExportTaskAppResult>() {

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ExportTaskAppResult> response) {
                if (mListener != null) {
                    // response.body() is given to the mapper as returned, and the listener
                    // receives the mapper's convert() result rather than the Response.
                    mListener.onSuccess(new ExportTaskAppMapper(response.body()).convert());
                }
            }
        });
        return command;
    }

    public void request(String inquiry_id) {
        buildCommand(inquiry_id).execute();
    }
}
