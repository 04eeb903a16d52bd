/*
 * Looks up company role information for a user id. loadCompanyRoleInfo sends the id as user_id
 * through a new command. The callback converts the body with CompanyRoleInfoConverter for the
 * listener, or forwards the failure message and code.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.CompanyRoleInfoByUidResult;
import com.belsabex.android.data.CompanyRoleInfoByUidData;

import retrofit2.Response;

import app.command.GetCompanyRoleInfoByUidCmd;

public class CompanyRoleInfoRequest extends BaseHttpRequest<CompanyRoleInfoByUidData> {

    /**
     * Only user_id is sent, and the id given to loadCompanyRoleInfo is passed through unchanged.
     */
    private RequestParams buildParams(String id) {
        RequestParams params = new RequestParams();
        params.add("user_id", id);
        return params;
    }

    private Context context;

    public CompanyRoleInfoRequest(Context context) {
        this.context = context;
    }


    private HttpCommand buildCommand(String id) {
        HttpCommand httpCommand = new GetCompanyRoleInfoByUidCmd(context, buildParams(id));
        httpCommand.setCallback(new BaseCallback<CompanyRoleInfoByUidResult>() {
            @Override
            public void onSuccess(Response<CompanyRoleInfoByUidResult> response) {
                if (mListener != null) {
                    // The listener gets null when the body or its data is missing, and a bean with
                    // unset fields when the data cannot be parsed.
                    mListener.onSuccess(new CompanyRoleInfoConverter(response.body()).convert());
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
     * Each call creates and runs a new command.
     */
    public void loadCompanyRoleInfo(String id) {
        buildCommand(id).execute();
    }

}
