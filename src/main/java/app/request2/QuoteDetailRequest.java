/*
 * Loads the detail of one quote. load sends the quote id, company id and user type through
 * QuoteDetailCommand. The callback passes on failures, or converts the body with QuoteDetailMapper
 * before calling the inherited listener.
 */
package app.request2;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.QuoteDetailResult;
import com.belsabex.android.data.user.QuoteDetailData;

import app.command.QuoteDetailCommand;

import retrofit2.Response;

public class QuoteDetailRequest extends BaseHttpRequest<QuoteDetailData> {


    private Context context;

    public QuoteDetailRequest(Context context) {
        this.context = context;
    }

    /**
     * All three values are sent as given, with no checks for blank input.
     */
    private RequestParams buildParams(String quoteId, String companyId, String userType) {
        RequestParams params = new RequestParams();
        params.add("quote_id", quoteId);
        params.add("company_id", companyId);
        params.add("user_type", userType);
        return params;
    }

    private HttpCommand buildCommand(String quoteId, String companyId, String userType) {
        RequestParams params = buildParams(quoteId, companyId, userType);
        HttpCommand command = new QuoteDetailCommand(context, params);
        command.setCallback(new BaseCallback<QuoteDetailResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<QuoteDetailResult> response) {
                // The mapper returns null only for a missing body or missing data. A body whose
                // JSON lacks fields arrives as a QuoteDetailData with parts unset instead.
                if (mListener != null) {
                    mListener.onSuccess(new QuoteDetailMapper(response.body()).convert());
                }
            }
        });
        return command;
    }


    /**
     * A new command is built on every call, so each call is an independent request.
     */
    public void load(String quoteId, String companyId, String userType) {
        buildCommand(quoteId, companyId, userType).execute();
    }

}
