/*
 * Posts a back-money amount for a company through PayBackCmd. The failure message and code, or the
 * raw Response, go to the listener from BaseHttpRequest. Each request call builds new params and a
 * new command, so one instance can be reused for several amounts.
 */
package app.contract.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import app.api.cmd.PayBackCmd;

import retrofit2.Response;

public class BackMoneyRequest extends BaseHttpRequest<Object> {


    private Context context;

    public BackMoneyRequest(Context context) {
        this.context = context;
    }

    /**
     * Both values are sent as the given strings, so any number format is up to the caller. The
     * last pair is a fixed literal sent on every call, and no ids are taken from UserPrefsStore.
     */
    private RequestParams buildParams(String backMoney, String companyId) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("back_money", backMoney);
        requestParams.add("company_id", companyId);
        requestParams.add("internal_use_token_texdf", "internal_use_token_texdf");
        return requestParams;
    }

    private HttpCommand buildCommand(String backMoney, String companyId) {
        HttpCommand command = new PayBackCmd(context, buildParams(backMoney, companyId));
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }
        });

        return command;
    }

    public void request(String backMoney, String companyId) {
        buildCommand(backMoney, companyId).execute();
    }


}
