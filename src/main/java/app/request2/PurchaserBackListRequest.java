/*
 * Loads a filtered page of a company's purchaser back list. load forwards the page index, the
 * company id, and the title, status and time-range filters to buildParams, then executes
 * PurchaserBackListCommand. The callback either passes on a failure or maps the body through
 * PurchaserBackListMapper for the inherited listener.
 */
package app.request2;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.PurchaserBackListResult;
import com.belsabex.android.data.PurchaserBackListData;

import app.command.PurchaserBackListCommand;

import retrofit2.Response;

public class PurchaserBackListRequest extends BaseHttpRequest<PurchaserBackListData> {


    private Context context;

    public PurchaserBackListRequest(Context context) {
        this.context = context;
    }

    /**
     * Every argument is added as given without checks, so the caller decides which filters are
     * blank. The page size is fixed at 10.
     */
    private RequestParams buildParams(String pIndex, String companyId, String title, String status, String start_time, String end_time) {
        RequestParams params = new RequestParams();
        params.add("p", pIndex);
        params.add("company_id", companyId);
        params.add("title", title);
        params.add("status", status);
        params.add("start_time", start_time);
        params.add("end_time", end_time);
        params.add("limit", "10");
        return params;
    }

    private HttpCommand buildCommand(String pIndex, String companyId, String title, String status, String start_time, String end_time) {
        RequestParams params = buildParams(pIndex, companyId, title, status, start_time, end_time);
        HttpCommand command = new PurchaserBackListCommand(context, params);
        command.setCallback(new BaseCallback<PurchaserBackListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<PurchaserBackListResult> response) {
                // With no listener set the response is ignored, and a missing body or missing data
                // reaches the listener as null.
                if (mListener != null) {
                    mListener.onSuccess(new PurchaserBackListMapper(response.body()).convert());
                }
            }
        });
        return command;
    }


    /**
     * Each call sends a new request, so paging means calling again with the next p value.
     */
    public void load(String pIndex, String companyId, String title, String status, String start_time, String end_time) {
        buildCommand(pIndex, companyId, title, status, start_time, end_time).execute();
    }

}
