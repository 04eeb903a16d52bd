/*
 * Fetches one page of applications and reports them through the listener held by BaseHttpRequest.
 * fetch builds the parameters, wraps them in an ApplyListCommand with a callback and executes it;
 * a success body becomes a list via ApplyListMapper, and a failure's message and code pass through
 * unchanged.
 */
package app.request3;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.HttpLog;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyListResult;
import com.belsabex.android.data.ztbiao.ApplyListData;

import java.util.List;

import retrofit2.Response;

import tender.request.ApplyListCommand;

public class ApplyListRequest extends BaseHttpRequest<List<ApplyListData>> {

    private Context context;

    public ApplyListRequest(Context context) {
        this.context = context;
    }

    /**
     * The page size is always 10, so page "2" asks for items 11 to 20 if the server counts pages
     * from 1; the other four filters are sent as given, including null or empty strings.
     */
    private RequestParams buildParams(String collect_type, String tender_class, String page, String keyword, String status) {
        RequestParams params = new RequestParams();
        params.add("p", page);
        params.add("limit", "10");
        params.add("collect_type", collect_type);
        params.add("tender_class", tender_class);
        params.add("keyword", keyword);
        params.add("status", status);
        // Logs the parameters as JSON through HttpLog before they are sent.
        HttpLog.resultJson(new Gson().toJson(params));
        return params;
    }


    private HttpCommand buildCommand(String collect_type, String tender_class, String page, String keyword, String status) {

        HttpCommand cmd = new ApplyListCommand(context, buildParams(collect_type, tender_class, page, keyword, status));

        cmd.setCallback(new BaseCallback<ApplyListResult>() {

            @Override
            public void onSuccess(Response<ApplyListResult> response) {
                // With no listener set, the result is dropped; a null mapper result reaches the
                // listener as a null success.
                if (mListener != null) {
                    mListener.onSuccess(new ApplyListMapper(response.body()).toData());
                }
            }

            @Override
            public void onFailed(String errMsg, int errCode) {
                if (mListener != null) {
                    mListener.onFailed(errMsg, errCode);
                }
            }
        });

        return cmd;
    }

    /**
     * Each call sends a new request; paging is driven by the caller passing the page number.
     */
    public void fetch(String collect_type, String tender_class, String page, String keyword, String status) {
        buildCommand(collect_type, tender_class, page, keyword, status).execute();
    }
}
