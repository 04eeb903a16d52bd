/*
 * Sends a company's authorisation record: request builds the parameters, wraps them in an
 * AddAuthCmd with a callback that relays the outcome to the inherited listener, and executes it.
 * Each call builds a fresh command, so one request object can be reused.
 */
package contractrequest;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.google.gson.Gson;
import com.belsabex.android.data.contract.AddAuthData;

import app.api.cmd.AddAuthCmd;
import retrofit2.Response;

/**
 * Records the platform authorisation of a company (contract/addAuth): the AddAuthData goes as JSON
 * under "data"; the listener gets the raw Response on success.
 */
public class ContractAuthRequest extends BaseHttpRequest<Object> {
    /**
     * Handed to every command this request builds.
     */
    private Context context;

    public ContractAuthRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(AddAuthData data, String companyId) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("company_id", companyId);
        // Serialized with a new Gson on each call, so the server receives the AddAuthData as one
        // JSON string rather than as separate fields.
        requestParams.putParams("data", new Gson().toJson(data));
        // Sent with the same literal as key and value on every call.
        requestParams.putParams("internal_use_token_texdf", "internal_use_token_texdf");
        return requestParams;
    }

    private HttpCommand buildCommand(AddAuthData data, String companyId) {
        HttpCommand command = new AddAuthCmd(context, buildParams(data, companyId));
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String msg, int code) {
                // With no listener set, the outcome is dropped without error.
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

    public void request(AddAuthData data, String companyId) {
        buildCommand(data, companyId).execute();
    }
}
