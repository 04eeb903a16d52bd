/*
 * Fetches the record list for a tender id. The listener gets data produced by RecordListConverter,
 * or the failure message and code. The only parameter is the tender id, sent under tId.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.RecordListResult;
import com.belsabex.android.data.ztbiao.RecordListData;

import retrofit2.Response;
import tender.request.RecordListCmd;

public class RecordListRequest extends BaseHttpRequest<RecordListData> {
    private Context context;

    public RecordListRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String tId) {
        RequestParams params = new RequestParams();
        params.add("tId", tId);
        return params;
    }

    /**
     * Each send builds its own command, but every one of them reports to the one inherited
     * listener.
     */
    private HttpCommand buildCommand(String tId) {
        HttpCommand command = new RecordListCmd(context, buildParams(tId));
        command.setCallback(new BaseCallback<RecordListResult>() {
            @Override
            public void onFailed(String errorMessage, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, code);
                }
            }

            @Override
            public void onSuccess(Response<RecordListResult> response) {
                if (mListener != null) {
                    // The converter gets the body exactly as Retrofit returns it, which can be
                    // null.
                    mListener.onSuccess(new RecordListConverter(response.body()).convert());
                }
            }
        });
        return command;
    }

    /**
     * The command is created and executed in one step.
     */
    public void send(String tId) {
        buildCommand(tId).execute();
    }
}
