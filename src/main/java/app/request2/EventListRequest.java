/*
 * Requests a page of events for one receiver. load passes its six arguments through buildCommand
 * into buildParams, which also adds a constant app value. The parameters are sent with
 * GetEventListCmd. The callback passes failures on and maps successful bodies through
 * EventListMapper for the inherited listener.
 */
package app.request2;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.EventListResult;
import com.belsabex.android.common.EventListData;

import app.command.GetEventListCmd;

import retrofit2.Response;

public class EventListRequest extends BaseHttpRequest<EventListData> {


    private Context context;

    public EventListRequest(Context context) {
        this.context = context;
    }

    /**
     * week and limit are ints turned into strings by concatenation, so a limit of 20 is sent as
     * "20". cla is sent under the key class, which is a reserved word in Java.
     */
    private RequestParams buildParams(String page, String receive_type, String receive_id, String cla, int week, int limit) {
        RequestParams params = new RequestParams();
        params.putParams("limit", limit + "");
        params.putParams("page", page);
        params.putParams("receive_id", receive_id);
        params.putParams("receive_type", receive_type);
        // Callers cannot set this app value; it is the same on every request.
        params.putParams("app", "ztbiao");
        params.putParams("class", cla);
        params.putParams("week", week + "");
        return params;
    }

    private HttpCommand buildCommand(String page, String receive_type, String receive_id, String cla, int week, int limit) {
        RequestParams params = buildParams(page, receive_type, receive_id, cla, week, limit);
        HttpCommand command = new GetEventListCmd(context, params);
        command.setCallback(new BaseCallback<EventListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<EventListResult> response) {
                // A null body, null data or null list in the response reaches the listener as a
                // null success, not through onFailed.
                if (mListener != null) {
                    mListener.onSuccess(new EventListMapper(response.body()).convert());
                }
            }
        });
        return command;
    }


    public void load(String page, String receive_type, String receive_id, String cla, int week, int limit) {
        buildCommand(page, receive_type, receive_id, cla, week, limit).execute();
    }

}
