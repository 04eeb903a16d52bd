/*
 * Fetches quote-times data for the stored company. fetchQuoteTimes builds params holding only the
 * company id and runs a GetQuoteTimesByCompanyIdCmd. On success it maps the QuoteTimesResult body
 * through QuoteTimesMapper so the inherited listener gets QuoteTimesData; failures pass on their
 * message and code.
 */
package app.request2;

import android.content.Context;

import app.command.GetQuoteTimesByCompanyIdCmd;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.QuoteTimesResult;
import com.belsabex.android.data.QuoteTimesData;

import retrofit2.Response;

public class QuoteTimesRequest extends BaseHttpRequest<QuoteTimesData> {
    private Context context;

    public QuoteTimesRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams() {
        RequestParams params = new RequestParams();
        // The company id is read from UserPrefsStore each time the request is built, not cached in
        // this object.
        params.add("company_id", UserPrefsStore.getInstance(context).getCompanyId());
        return params;
    }

    private HttpCommand buildCommand() {
        HttpCommand command = new GetQuoteTimesByCompanyIdCmd(context, buildParams());
        command.setCallback(new BaseCallback<QuoteTimesResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<QuoteTimesResult> response) {
                if (mListener != null) {
                    // Skipped when no listener is set; otherwise the mapper is given
                    // response.body() as returned.
                    mListener.onSuccess(new QuoteTimesMapper(response.body()).convert());
                }
            }
        });
        return command;
    }

    public void fetchQuoteTimes() {
        buildCommand().execute();
    }
}
