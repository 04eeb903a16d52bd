/*
 * Fetches a page of buyer tenders and reports them through the listener from BaseHttpRequest.
 * fetch builds parameters, wraps them in a BuyerTenderListCommand with a callback and executes it;
 * a success body is wrapped by BuyerTenderListMapper, and a failure's message and code pass
 * through.
 */
package app.request3;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.HttpLog;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.BuyerTenderListResult;
import com.belsabex.android.data.ztbiao.BuyerTenderListData;

import retrofit2.Response;

import tender.request.BuyerTenderListCommand;

public class BuyerTenderListRequest extends BaseHttpRequest<BuyerTenderListData> {

    private Context context;

    public BuyerTenderListRequest(Context context) {
        this.context = context;
    }

    /**
     * Four fields come from the caller (way as cgfs, keywords as sword, cgzt, page as p); limit
     * 10, cglx 0, stype 1 and sort 1 are always fixed here.
     */
    private RequestParams buildParams(String way, String page, String keywords, String cgzt) {
        RequestParams params = new RequestParams();
        params.add("limit", "10");
        params.add("cglx", "0");
        params.add("cgzt", cgzt);
        params.add("cgfs", way);
        params.add("sword", keywords);
        params.add("stype", "1");
        params.add("sort", "1");
        params.add("p", page);
        // Writes the outgoing parameters to HttpLog as JSON, for every request.
        HttpLog.resultJson(new Gson().toJson(params));
        return params;
    }


    private HttpCommand buildCommand(String way, String page, String keywords, String cgzt) {

        HttpCommand cmd = new BuyerTenderListCommand(context, buildParams(way, page, keywords, cgzt));

        cmd.setCallback(new BaseCallback<BuyerTenderListResult>() {

            @Override
            public void onSuccess(Response<BuyerTenderListResult> response) {
                // The listener is checked when the response arrives, so clearing it beforehand
                // drops the result.
                if (mListener != null) {
                    mListener.onSuccess(new BuyerTenderListMapper(response.body()).toData());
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
     * Each call builds and executes a fresh command.
     */
    public void fetch(String way, String page, String keywords, String cgzt) {
        buildCommand(way, page, keywords, cgzt).execute();
    }
}
