/*
 * Fetches a page of winning bid notices and reports them through the listener from
 * BaseHttpRequest. fetch builds parameters, creates a WinBidListCommand with the current access
 * token, attaches a callback and executes; success is mapped by WinBidListMapper and failures pass
 * through.
 */
package app.request3;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidListResult;
import com.belsabex.android.data.ztbiao.WinBidListData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import tender.request.WinBidListCommand;

public class WinBidListRequest extends BaseHttpRequest<List<WinBidListData>> {

    private Context context;

    public WinBidListRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String page, String notice_type, String tender_name) {
        RequestParams params = new RequestParams();
        // These parameters use putParams, not the add method the other requests here use.
        params.putParams("p", page);
        params.putParams("limit", "10");
        // The search filters are nested as one JSON string in the search field, not sent as
        // separate fields.
        Map searchMap = new HashMap();
        searchMap.put("notice_type", notice_type);
        searchMap.put("tender_name", tender_name);
        // company_name is always sent as an empty string; notice_type "1" with tender_name "road"
        // gives a JSON object holding those two values and company_name "", with key order set by
        // HashMap iteration.
        searchMap.put("company_name", "");
        params.putParams("search", new Gson().toJson(searchMap));
        return params;
    }

    private HttpCommand buildCommand(String page, String notice_type, String tender_name) {

        // The access token is read from HttpConfig each time a command is built.
        HttpCommand cmd = new WinBidListCommand(context, buildParams(page, notice_type, tender_name),
                HttpConfig.getInstance(context).getAccessToken());

        cmd.setCallback(new BaseCallback<WinBidListResult>() {

            @Override
            public void onSuccess(Response<WinBidListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new WinBidListMapper(response.body()).toData());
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
     * Each call sends a new request; the caller supplies the page number.
     */
    public void fetch(String page, String notice_type, String tender_name) {
        buildCommand(page, notice_type, tender_name).execute();
    }
}
