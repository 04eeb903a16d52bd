/*
 * Sends a company's signature on a contract through YfSignContractCmd: company id and name, a
 * code, the role type and the contract id, plus the fixed literal pair. The outcome goes to the
 * BaseHttpRequest listener without conversion, and each request call builds new params and a new
 * command.
 */
package app.contract.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import app.api.cmd.YfSignContractCmd;

import retrofit2.Response;

public class CompanySignRequest extends BaseHttpRequest<Object> {

    private Context context;

    public CompanySignRequest(Context context) {
        this.context = context;
    }

    /**
     * The parameter order must be the same here, in buildCommand and in request. All five are
     * Strings, so swapped arguments still compile and send each value under the wrong key.
     */
    private RequestParams buildParams(String companyId, String companyName, String code, String roleType, String contractId) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("company_id", companyId);
        requestParams.add("company_name", companyName);
        requestParams.add("code", code);
        requestParams.add("role_type", roleType);
        requestParams.add("contract_id", contractId);
        requestParams.add("internal_use_token_texdf", "internal_use_token_texdf");
        return requestParams;
    }

    private HttpCommand buildCommand(String companyId, String companyName, String code, String roleType, String contractId) {
        HttpCommand command = new YfSignContractCmd(context, buildParams(companyId, companyName, code, roleType, contractId));
        command.setCallback(new BaseCallback() {
            // Inside this method the onFailed parameter named code hides the code argument of
            // buildCommand, so here code is the failure code, not the value that was sent.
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

    public void request(String companyId, String companyName, String code, String roleType, String contractId) {
        buildCommand(companyId, companyName, code, roleType, contractId).execute();
    }

}
