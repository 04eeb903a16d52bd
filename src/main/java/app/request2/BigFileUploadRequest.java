/*
 * Sends a big-file upload request built from an MD5 value and an auth token, and hands the
 * converted reply to the listener inherited from BaseHttpRequest. send builds the parameters,
 * wraps them in an ApplyCmd together with the stored Context, attaches a StringCallback and
 * executes it. A success body passes through BirFileUploadConverter, and a failure passes its
 * message and HTTP code straight on.
 */
package app.request2;

import android.content.Context;

import app.command.ApplyCmd;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.StringCallback;
import com.zalbelia.retrofit_http_library.models.common.BigFileUploadResult;
import com.belsabex.android.data.BirFileUploadData;

import retrofit2.Response;

public class BigFileUploadRequest extends BaseHttpRequest<BirFileUploadData> {
    /**
     * The Context given at construction, passed into each ApplyCmd this request creates.
     */
    private Context context;

    public BigFileUploadRequest(Context context) {
        this.context = context;
    }

    /**
     * md5 and authToken are sent under the md5 and auth_token keys, and output is always json.
     */
    private RequestParams buildParams(String md5, String authToken, String path) {
        RequestParams params = new RequestParams();
        params.add("auth_token", authToken);
        params.add("md5", md5);
        params.add("output", "json");
        return params;
    }

    private HttpCommand createCommand(String md5, String authToken, String path) {
        RequestParams params = buildParams(md5, authToken, path);
        HttpCommand httpCommand = new ApplyCmd(context, params);
        // A StringCallback receives this reply, where the other requests here use a BaseCallback;
        // the listener is checked on each callback, so with none set the reply is dropped.
        httpCommand.setCallback(new StringCallback<BigFileUploadResult>() {
            @Override
            public void onSuccess(Response<BigFileUploadResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new BirFileUploadConverter(response.body()).toData());
                }
            }

            @Override
            public void onFailed(String errorMsg, int httpCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, httpCode);
                }
            }
        });
        return httpCommand;
    }

    public void send(String md5, String authToken) {
        // Each call builds a new command, and every such command reports to the same listener.
        createCommand(md5, authToken, "").execute();
    }
}
