/*
 * Builds a CompanyNeedSignCmd for one company id and executes it. On success it converts the
 * response body with CompanyNeedSignConverter before passing it to the listener from
 * BaseHttpRequest. Failures go to the listener unchanged, as message and code.
 */
package app.contract.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.contract.CompanyNeedSignResult;
import com.belsabex.android.data.contract.CompanyNeedSignData;

import app.api.cmd.CompanyNeedSignCmd;

import retrofit2.Response;

/**
 * Asks which roles of a company still have a contract to sign (contract/getCompanyNeedSign) and
 * gives the listener the converted CompanyNeedSignData.
 */
public class CompanyNeedSignRequest extends BaseHttpRequest<CompanyNeedSignData> {
    private Context context;

    public CompanyNeedSignRequest(Context context) {
        this.context = context;
    }

    /**
     * Holds two entries: the given company id and the fixed internal_use_token_texdf value.
     */
    private RequestParams buildParams(String companyId) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("company_id", companyId);
        requestParams.add("internal_use_token_texdf", "internal_use_token_texdf");
        return requestParams;
    }

    private HttpCommand buildCommand(String companyId) {
        HttpCommand command = new CompanyNeedSignCmd(context, buildParams(companyId));
        command.setCallback(new BaseCallback<CompanyNeedSignResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            // The converter yields null when the body or its data is null, so the listener's
            // onSuccess can receive null and must handle it.
            @Override
            public void onSuccess(Response<CompanyNeedSignResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new CompanyNeedSignConverter(response.body()).toData());
                }
            }
        });
        return command;
    }

    /**
     * Each call builds and executes a new command, and all of them report to the same listener.
     */
    public void request(String companyId) {
        buildCommand(companyId).execute();
    }
}
