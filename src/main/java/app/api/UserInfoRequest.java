/*
 * Fetches all the information for a user within a company. The listener gets an
 * AllInFoByUserIdData built by UserInfoMapper, or the failure message and code.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.AllInFoByUserIdResult;
import com.belsabex.android.data.user.AllInFoByUserIdData;

import retrofit2.Response;
import app.stats.UserInfoCommand;

public class UserInfoRequest extends BaseHttpRequest<AllInFoByUserIdData> {
    private Context context;

    public UserInfoRequest(Context context) {
        this.context = context;
    }

    /**
     * The user id and company id are sent under user_id and company_id, in the same order send
     * takes them.
     */
    private RequestParams buildParams(String userId, String companyId) {
        RequestParams params = new RequestParams();
        params.add("user_id", userId);
        params.add("company_id", companyId);
        return params;
    }

    private HttpCommand buildCommand(String userId, String companyId) {
        HttpCommand command = new UserInfoCommand(context, buildParams(userId, companyId));
        command.setCallback(new BaseCallback<AllInFoByUserIdResult>() {
            @Override
            public void onFailed(String errorMessage, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, code);
                }
            }

            @Override
            public void onSuccess(Response<AllInFoByUserIdResult> response) {
                if (mListener != null) {
                    // The mapper handles a null body by returning null, and that null reaches the
                    // listener as a success.
                    mListener.onSuccess(new UserInfoMapper(response.body()).convert());
                }
            }
        });
        return command;
    }

    /**
     * Each call builds and executes its own command.
     */
    public void send(String userId, String companyId) {
        buildCommand(userId, companyId).execute();
    }
}
