/*
 * Asks the server for contract status for a company and a role type. On success the listener gets
 * data mapped by ContractStatusConverter; on failure it gets the error message and code. send
 * builds the parameters, attaches the callback and executes the command in one step.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.ContractStatusByUserResult;
import com.belsabex.android.data.ztbiao.ContractStatusByUserData;

import retrofit2.Response;
import tender.request.ContractStatusByUserCommand;

public class ContractStatusByUserRequest extends BaseHttpRequest<ContractStatusByUserData> {
    private Context context;

    public ContractStatusByUserRequest(Context context) {
        this.context = context;
    }

    /**
     * send takes role type first and company id second, which is the reverse of the order the keys
     * are added here. Both values are added as given.
     */
    private RequestParams buildParams(String roleType, String companyId) {
        RequestParams params = new RequestParams();
        params.add("company_id", companyId);
        params.add("role_type", roleType);
        return params;
    }

    private HttpCommand buildCommand(String roleType, String companyId) {
        HttpCommand command = new ContractStatusByUserCommand(context, buildParams(roleType, companyId));
        // Both branches check the inherited listener first, so a request with no listener runs
        // silently.
        command.setCallback(new BaseCallback<ContractStatusByUserResult>() {
            @Override
            public void onFailed(String errorMessage, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, code);
                }
            }

            @Override
            public void onSuccess(Response<ContractStatusByUserResult> response) {
                if (mListener != null) {
                    // The converter receives the raw body, which may be null.
                    mListener.onSuccess(new ContractStatusConverter(response.body()).convert());
                }
            }
        });
        return command;
    }

    public void send(String roleType, String companyId) {
        buildCommand(roleType, companyId).execute();
    }
}
