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

/**
 * Sends an upload check through ApplyCmd and hands the converted BirFileUploadData, or the error
 * message and HTTP code, to the listener set on the base request.
 */
public class BigFileUploadRequest extends BaseHttpRequest<BirFileUploadData> {
    private Context context;

    public BigFileUploadRequest(Context context) {
        this.context = context;
    }

    /**
     * The fileName argument is sent under the md5 key, and output is always json.
     */
    private RequestParams buildParams(String fileName, String encodeString, String path) {
        RequestParams params = new RequestParams();
        params.add("auth_token", encodeString);
        params.add("md5", fileName);
        params.add("output", "json");
        return params;
    }

    private HttpCommand createCommand(String fileName, String encodeString, String path) {
        RequestParams params = buildParams(fileName, encodeString, path);
        HttpCommand httpCommand = new ApplyCmd(context, params);
        // Both callbacks check mListener, so a request sent without a listener finishes without
        // notifying anyone.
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

    /**
     * Each call builds a new command with new params, so one instance can be sent more than once.
     */
    public void send(String fileName, String encodeString) {
        createCommand(fileName, encodeString, "").execute();
    }
}
