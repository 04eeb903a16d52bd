/*
 * Posts a buy_times value together with the company, user and role ids stored in UserPrefsStore,
 * and executes it through a BuyQuoteAddLogCmd. On success the body goes through
 * BuyQuoteAddLogConverter, so the listener gets a log id or null; on failure it gets the message
 * and HTTP code.
 */
package app.request2;

import android.content.Context;

import app.command.BuyQuoteAddLogCmd;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.BuyQuoteAddLogResult;
import com.belsabex.android.data.BuyQuoteAddLogData;

import retrofit2.Response;

public class BuyQuoteAddLogRequest extends BaseHttpRequest<BuyQuoteAddLogData> {

    private Context context;

    public BuyQuoteAddLogRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String buy_times) {
        RequestParams params = new RequestParams();
        params.add("buy_times", buy_times);
        // The ids are read from UserPrefsStore on each send rather than kept in this object, so
        // the values current when send is called are the ones used.
        params.add("company_id", UserPrefsStore.getInstance(context).getCompanyId());
        params.add("user_id", UserPrefsStore.getInstance(context).getUid());
        params.add("role_id", UserPrefsStore.getInstance(context).getRoleId());
        // pay_type is always sent as the fixed string "1"; callers cannot change it.
        params.add("pay_type", "1");
        return params;
    }

    private HttpCommand createCommand(String buy_times) {
        RequestParams params = buildParams(buy_times);
        HttpCommand httpCommand = new BuyQuoteAddLogCmd(context, params);
        httpCommand.setCallback(new BaseCallback<BuyQuoteAddLogResult>() {
            @Override
            public void onSuccess(Response<BuyQuoteAddLogResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new BuyQuoteAddLogConverter(response.body()).toData());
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

    public void send(String buy_times) {
        createCommand(buy_times).execute();
    }
}
