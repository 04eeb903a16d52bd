/*
 * Loads a company's details by id and returns them as CompanyData. Both load methods build a new
 * command from the id and an optional flag and execute it. The callback converts the body with
 * CompanyConverter before passing it to the listener, and failures pass their message and code
 * through unchanged.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.CompanyResult;
import com.belsabex.android.data.user.CompanyData;

import retrofit2.Response;

import app.stats.CompanyCommand;

public class CompanyRequest extends BaseHttpRequest<CompanyData> {

    /**
     * companyId is sent as company_id. With flag set, one extra fixed parameter is added; without it
     * only the id is sent.
     */
    private RequestParams buildParams(String companyId, boolean flag) {
        RequestParams params = new RequestParams();
        params.add("company_id", companyId);

        if (flag) {
            params.add("internal_use_token_texdf", "internal_use_token_texdf");
        }

        return params;
    }

    private Context context;

    public CompanyRequest(Context context) {
        this.context = context;
    }


    private HttpCommand buildCommand(String companyId, boolean flag) {
        HttpCommand httpCommand = new CompanyCommand(context, buildParams(companyId, flag));
        httpCommand.setCallback(new BaseCallback<CompanyResult>() {
            @Override
            public void onSuccess(Response<CompanyResult> response) {
                if (mListener != null) {
                    // CompanyConverter yields null when the body or its data is missing, so the
                    // listener may receive null on success.
                    mListener.onSuccess(new CompanyConverter(response.body()).convert());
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
     * Same as loadCompanyWithFlag with the flag off, so only company_id is sent.
     */
    public void loadCompany(String id) {
        buildCommand(id, false).execute();
    }

    /**
     * Passing true adds the extra fixed parameter from buildParams to this request only.
     */
    public void loadCompanyWithFlag(String id, boolean isflag) {
        buildCommand(id, isflag).execute();
    }

}
