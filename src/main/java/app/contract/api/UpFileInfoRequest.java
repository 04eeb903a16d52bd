/*
 * Loads details of the uploaded files for a tender and a type through UpFileInfoCmd. A successful
 * body goes to UpFileInfoConverter, so the listener receives UpFileInfoData, or null if the body
 * or its data is null. Failures reach the listener with their message and code. Each request call
 * creates a new command.
 */
package app.contract.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.contract.UpFileInfoResult;
import com.belsabex.android.data.contract.UpFileInfoData;

import app.api.cmd.UpFileInfoCmd;

import retrofit2.Response;

/**
 * 描    述：上传文件详情
 */

public class UpFileInfoRequest extends BaseHttpRequest<UpFileInfoData> {

    private Context context;

    public UpFileInfoRequest(Context context) {
        this.context = context;
    }

    /**
     * Only the tender id and the type are sent; no session ids or fixed literal are added.
     */
    private RequestParams buildParams(String tenderId, String type) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("tender_id", tenderId);
        requestParams.add("type", type);
        return requestParams;
    }

    private HttpCommand buildCommand(String tenderId, String type) {
        HttpCommand command = new UpFileInfoCmd(context, buildParams(tenderId, type));
        command.setCallback(new BaseCallback<UpFileInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<UpFileInfoResult> response) {
                // The null check on mListener comes first, so nothing is converted when no
                // listener is set.
                if (mListener != null) {
                    mListener.onSuccess(new UpFileInfoConverter(response.body()).toData());
                }
            }
        });
        return command;
    }

    public void request(String tenderId, String type) {
        buildCommand(tenderId, type).execute();
    }
}
