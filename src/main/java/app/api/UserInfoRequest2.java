/*
 * Fetches a user's profile by user id and company id and hands it to the listener as UserInfoData.
 * Each sendRequest call builds both parameters, wraps them in a new UserInfoCmd with a callback,
 * and executes it. The success body is converted by UserInfoConverter; failures forward the
 * message and code unchanged.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.UserInfoCmd;
import com.zalbelia.retrofit_http_library.models.user.UserInfoResult;
import com.belsabex.android.data.user.UserInfoData;

import retrofit2.Response;

public class UserInfoRequest2 extends BaseHttpRequest<UserInfoData> {
    private Context context;

    public UserInfoRequest2(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String uid,String companyId) {
        RequestParams params = new RequestParams();
        // The user id comes from the caller, not from UserPrefsStore, and no role id is sent.
        params.add("user_id", uid);
        params.add("company_id", companyId);
        return params;
    }


    private HttpCommand buildCommand(String uid,String companyId) {
        HttpCommand command = new UserInfoCmd(context, buildParams(uid,companyId));
        command.setCallback(new BaseCallback<UserInfoResult>() {
            @Override
            public void onFailed(String responseMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(responseMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<UserInfoResult> response) {
                if (mListener != null) {
                    // A null body or null data reaches the listener as null.
                    mListener.onSuccess(new UserInfoConverter(response.body()).convert());
                }

            }
        });
        return command;
    }

    public void sendRequest(String uid,String companyId) {
        buildCommand(uid,companyId).execute();
    }
}
