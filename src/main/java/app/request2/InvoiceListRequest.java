/*
 * Requests an invoice list for a given company, time range and is_invoice value: send hands the
 * four strings to buildParams, runs an InvoiceListCommand and converts a success body with
 * InvoiceListConverter before passing it to the listener. Failures pass through as message and
 * HTTP code.
 */
package app.request2;

import android.content.Context;

import app.command.InvoiceListCommand;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.InvoiceListResult;
import com.belsabex.android.data.InvoiceListData;

import retrofit2.Response;

public class InvoiceListRequest extends BaseHttpRequest<InvoiceListData> {
    private Context context;

    public InvoiceListRequest(Context context) {
        this.context = context;
    }

    /**
     * Unlike the inquiry requests here, company_id comes from the caller and not from
     * UserPrefsStore, and no value is checked or formatted here.
     */
    private RequestParams buildParams(String company_id, String end_time, String is_invoice, String start_time) {
        RequestParams params = new RequestParams();
        params.add("company_id", company_id);
        params.add("end_time", end_time);
        params.add("is_invoice", is_invoice);
        params.add("start_time", start_time);
        return params;
    }

    private HttpCommand createCommand(String company_id, String end_time, String is_invoice, String start_time) {
        RequestParams params = buildParams(company_id, end_time, is_invoice, start_time);
        HttpCommand httpCommand = new InvoiceListCommand(context, params);
        httpCommand.setCallback(new BaseCallback<InvoiceListResult>() {
            @Override
            public void onSuccess(Response<InvoiceListResult> response) {
                if (mListener != null) {
                    // The listener gets null when the body or its data is missing.
                    mListener.onSuccess(new InvoiceListConverter(response.body()).toData());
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
     * Argument order is company, end time, is_invoice, start time, so start and end are easy to
     * swap at call sites.
     */
    public void send(String company_id, String end_time, String is_invoice, String start_time) {
        createCommand(company_id, end_time, is_invoice, start_time).execute();
    }
}
