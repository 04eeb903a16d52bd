/*
 * Loads one event by id. load builds a single id parameter and runs a GetEventInfoCmd. Its
 * callback passes failures on as they come and converts successful bodies with EventInfoMapper
 * before calling the inherited listener.
 */
package app.request2;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.EventInfoResult;
import com.belsabex.android.data.EventInfoData;

import app.command.GetEventInfoCmd;

import retrofit2.Response;

public class EventInfoRequest extends BaseHttpRequest<EventInfoData> {


    private Context context;

    public EventInfoRequest(Context context) {
        this.context = context;
    }

    /**
     * The event id is the only parameter sent, and it is added without any check.
     */
    private RequestParams buildParams(String id) {
        RequestParams params = new RequestParams();
        params.putParams("id", id);
        return params;
    }

    private HttpCommand buildCommand(String id) {
        RequestParams params = buildParams(id);
        HttpCommand command = new GetEventInfoCmd(context, params);
        command.setCallback(new BaseCallback<EventInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<EventInfoResult> response) {
                // Nothing is delivered when no listener has been set, and the mapped value can be
                // null for a missing body or missing data.
                if (mListener != null) {
                    mListener.onSuccess(new EventInfoMapper(context, response.body()).convert());
                }
            }
        });
        return command;
    }


    /**
     * Each call builds and executes a fresh command, so repeated calls send separate requests.
     */
    public void load(String id) {
        buildCommand(id).execute();
    }

}
