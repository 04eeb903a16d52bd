/*
 * Fetches sign-contract details for a company and a contract through GetSignContractInfoCmd. The
 * params also carry a renew flag, a role type and the fixed literal pair. On success the body goes
 * through SignContractInfoConverter, so the listener receives SignContractInfoData, or null when
 * the body or its data is null. Failures pass through unchanged.
 */
package app.contract.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.contract.SignContractInfoResult;
import com.belsabex.android.data.contract.SignContractInfoData;

import app.api.cmd.GetSignContractInfoCmd;

import retrofit2.Response;

public class SignContractInfoRequest extends BaseHttpRequest<SignContractInfoData> {

    private Context context;

    public SignContractInfoRequest(Context context) {
        this.context = context;
    }

    /**
     * isRenew is a String, not a boolean, and the caller's text is sent as it is, so the caller
     * sets its format. Like the other params, the values are not checked for null.
     */
    private RequestParams buildParams(String companyId, String contractId, String isRenew, String roleType) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("company_id", companyId);
        requestParams.add("contract_id", contractId);
        requestParams.add("is_renew", isRenew);
        requestParams.add("role_type", roleType);
        requestParams.add("internal_use_token_texdf", "internal_use_token_texdf");
        return requestParams;
    }

    private HttpCommand buildCommand(String companyId, String contractId, String isRenew, String roleType) {
        HttpCommand command = new GetSignContractInfoCmd(context, buildParams(companyId, contractId, isRenew, roleType));
        command.setCallback(new BaseCallback<SignContractInfoResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<SignContractInfoResult> response) {
                if (mListener != null) {
                    // Conversion happens inside the callback only when a listener is set, and a
                    // new converter wraps each reply.
                    mListener.onSuccess(new SignContractInfoConverter(response.body()).toData());
                }
            }
        });
        return command;
    }

    public void request(String companyId, String contractId, String isRenew, String roleType) {
        buildCommand(companyId, contractId, isRenew, roleType).execute();
    }

}
