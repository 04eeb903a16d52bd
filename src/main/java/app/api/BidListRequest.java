/*
 * Loads one page of bid list data for a tId and package_id and hands it to the inherited listener
 * as BidListVData. Each load call builds a new parameter set and a BidListCommand, attaches a
 * typed callback, then executes it. On success the BidListVResult body goes through
 * BidListConverter; on failure the message and code are forwarded unchanged.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.BidListVResult;
import com.belsabex.android.data.ztbiao.BidListVData;

import tender.request.BidListCommand;
import retrofit2.Response;

public class BidListRequest extends BaseHttpRequest<BidListVData> {
    /**
     * Passed to the command constructor each time a command is built.
     */
    private Context context;

    public BidListRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String tId, String page, String packageId) {
        RequestParams params = new RequestParams();
        params.add("tId", tId);
        params.add("p", page);
        // limit is always "10", so callers choose only the page (sent under the key "p"), never
        // the limit.
        params.add("limit", "10");
        params.add("package_id", packageId);

        return params;
    }

    private HttpCommand buildCommand(String tId, String page, String packageId) {
        HttpCommand command = new BidListCommand(context, buildParams(tId, page, packageId));
        command.setCallback(new BaseCallback<BidListVResult>() {
            @Override
            public void onSuccess(Response<BidListVResult> response) {
                // The listener is read when the callback fires; if none is set, the converted
                // result is dropped.
                if (mListener != null) {
                    mListener.onSuccess(new BidListConverter(response.body()).convert());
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

    public void load(String tId, String page, String packageId) {
        buildCommand(tId, page, packageId).execute();
    }
}
