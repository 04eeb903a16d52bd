/*
 * Requests a download link for a tender package of a given type and gives the listener a
 * DownloadData that holds the URL. The parameters go into a download command. Its callback maps
 * the body through DownloadMapper on success and forwards failures unchanged.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.DownloadResult;
import com.belsabex.android.data.ztbiao.DownloadData;

import retrofit2.Response;
import tender.request.DownloadCommand;

public class DownloadRequest extends BaseHttpRequest<DownloadData> {
    private Context context;

    public DownloadRequest(Context context) {
        this.context = context;
    }

    /**
     * tId and qId are sent under tender_id and package_id. send takes its arguments in the order
     * tender, type, package.
     */
    private RequestParams buildParams(String tId, String type, String qId) {
        RequestParams params = new RequestParams();
        params.add("type", type);
        params.add("tender_id", tId);
        params.add("package_id", qId);
        return params;
    }

    private HttpCommand buildCommand(String tId, String type, String qId) {
        HttpCommand command = new DownloadCommand(context, buildParams(tId, type, qId));
        command.setCallback(new BaseCallback<DownloadResult>() {
            @Override
            public void onFailed(String errorMessage, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, code);
                }
            }

            @Override
            public void onSuccess(Response<DownloadResult> response) {
                // A null body or null data reaches the listener as a null result through
                // onSuccess, not as a failure.
                if (mListener != null) {
                    mListener.onSuccess(new DownloadMapper(response.body()).convert());
                }
            }
        });
        return command;
    }

    /**
     * Each call builds and executes a new command.
     */
    public void send(String tId, String type, String qId) {
        buildCommand(tId, type, qId).execute();
    }
}
