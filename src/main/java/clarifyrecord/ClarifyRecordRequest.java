/*
 * Posts one log entry for a tender clarification through AddLogCmd, with the tender id,
 * clarification id and type as given. Each submit call builds new params and a new command. Both
 * outcomes are forwarded to mListener from BaseHttpRequest, and are dropped when no listener is
 * set.
 */
package clarifyrecord;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import tender.request.AddLogCmd;
import retrofit2.Response;

/**
 * Logs that a clarification of a tender was read (type "1") or its file downloaded (type "2")
 * (bid/addLog); the listener gets the raw Response on success.
 */
public class ClarifyRecordRequest extends BaseHttpRequest<Object> {
    private Context context;

    public ClarifyRecordRequest(Context context) {
        this.context = context;
    }

    /**
     * The values are added unchecked; type is passed through as the caller's string, "1" or "2"
     * per the class comment.
     */
    private RequestParams buildParams(String tenderId, String clarifyId, String type) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("tender_id", tenderId);
        requestParams.add("clarify_id", clarifyId);
        requestParams.add("type", type);
        return requestParams;
    }

    private HttpCommand buildCommand(String tenderId, String clarifyId, String type) {
        HttpCommand command = new AddLogCmd(context, buildParams(tenderId, clarifyId, type));
        // The callback has no body type, so onSuccess gets the Response itself and forwards it
        // unparsed.
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    // The listener receives the Retrofit Response object, not a converted body,
                    // matching the Object type parameter.
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    /**
     * Fire and forget: nothing is returned, and the outcome arrives only through the listener.
     */
    public void submit(String tenderId, String clarifyId, String type) {
        buildCommand(tenderId, clarifyId, type).execute();
    }
}
