/*
 * Fetches one page of clarification entries for a tender. loadClarifyList builds a new command
 * from the tender id and page and executes it. The callback hands the converted body, or the
 * failure message and code, to the listener held by the base request, if one is set.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.ClarifyListResult;
import com.belsabex.android.data.ztbiao.ClarifyListBean;

import retrofit2.Response;

import tender.request.ClarifyListCommand;

public class ClarifyListRequest extends BaseHttpRequest<ClarifyListBean> {

    /**
     * tenderId is sent as tId and page as p. The page size is fixed at 10 items.
     */
    private RequestParams buildParams(String tenderId, String page) {
        RequestParams params = new RequestParams();
        params.add("tId", tenderId);
        params.add("p", page);
        params.add("limit", "10");
        return params;
    }


    /**
     * Android context passed to every command this request builds; it is set once in the
     * constructor.
     */
    private Context context;

    public ClarifyListRequest(Context context) {
        this.context = context;
    }


    private HttpCommand buildCommand(String tenderId, String page) {
        HttpCommand httpCommand = new ClarifyListCommand(context, buildParams(tenderId, page));
        // The callback turns the raw response body into the bean the listener expects, so
        // listeners never see the raw result type.
        httpCommand.setCallback(new BaseCallback<ClarifyListResult>() {
            @Override
            public void onSuccess(Response<ClarifyListResult> response) {
                // With no listener set, the result is dropped quietly instead of raising an error.
                if (mListener != null) {
                    mListener.onSuccess(new ClarifyListConverter(response.body()).convert());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }

    /**
     * Each call builds and executes a new command, so calls for different pages share no parameter
     * state.
     */
    public void loadClarifyList(String tenderId, String page) {
        buildCommand(tenderId, page).execute();
    }

}
