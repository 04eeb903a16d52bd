/*
 * Sends one company id through RePayAuthCmd, along with the same fixed literal pair as the other
 * company requests, and passes the outcome to the inherited listener. Nothing is converted: on
 * success the listener receives the Retrofit Response itself and must read its body.
 */
package app.contract.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import app.api.cmd.RePayAuthCmd;

import retrofit2.Response;

public class CompanyAuthRequest extends BaseHttpRequest<Object> {


    private Context context;

    public CompanyAuthRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String companyId) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("company_id", companyId);
        requestParams.add("internal_use_token_texdf", "internal_use_token_texdf");
        return requestParams;
    }

    /**
     * Each command gets its own callback, and mListener is checked inside each method, so
     * whichever listener is set when the reply comes in receives it; if it is null, both outcomes
     * are ignored.
     */
    private HttpCommand buildCommand(String companyId) {
        HttpCommand command = new RePayAuthCmd(context, buildParams(companyId));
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

    public void request(String companyId) {
        buildCommand(companyId).execute();
    }


}
