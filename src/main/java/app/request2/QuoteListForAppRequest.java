/*
 * Loads a filtered page of a company's quote list. load forwards the page index, the company id,
 * and the title, status and time-range filters to buildParams, then executes
 * QuoteListForAppCommand. The callback passes failures on or maps successful bodies through
 * QuoteListForAppMapper for the inherited listener.
 */
package app.request2;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.QuoteListForAppResult;
import com.belsabex.android.data.QuoteListForAppData;

import app.command.QuoteListForAppCommand;

import retrofit2.Response;

public class QuoteListForAppRequest extends BaseHttpRequest<QuoteListForAppData> {


    private Context context;

    public QuoteListForAppRequest(Context context) {
        this.context = context;
    }

    /**
     * The title argument is sent under the keyword key, not title. The page size is fixed at 10,
     * and the other filters pass through unchecked.
     */
    private RequestParams buildParams(String pIndex, String companyId, String title, String status, String start_time, String end_time) {
        RequestParams params = new RequestParams();
        params.add("p", pIndex);
        params.add("company_id", companyId);
        params.add("keyword", title);
        params.add("status", status);
        params.add("start_time", start_time);
        params.add("end_time", end_time);
        params.add("limit", "10");
        return params;
    }

    private HttpCommand buildCommand(String pIndex, String companyId, String title, String status, String start_time, String end_time) {
        RequestParams params = buildParams(pIndex, companyId, title, status, start_time, end_time);
        HttpCommand command = new QuoteListForAppCommand(context, params);
        command.setCallback(new BaseCallback<QuoteListForAppResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<QuoteListForAppResult> response) {
                // Without a listener the response is dropped, and a missing body or missing data
                // reaches the listener as null.
                if (mListener != null) {
                    mListener.onSuccess(new QuoteListForAppMapper(response.body()).convert());
                }
            }
        });
        return command;
    }


    /**
     * Each call sends a new request, so moving to another page means calling again with a
     * different p value.
     */
    public void load(String pIndex, String companyId, String title, String status, String start_time, String end_time) {
        buildCommand(pIndex, companyId, title, status, start_time, end_time).execute();
    }

}
