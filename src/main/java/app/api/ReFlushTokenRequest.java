/*
 * Requests a new token for a role. refreshToken builds a command whose parameters hold the fixed
 * appKey, the role id and the access token currently stored in HttpConfig, then executes it. The
 * callback hands the converted token, or the failure, to the listener.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.ReFlushTokenResult;
import com.belsabex.android.data.user.ReFlushTokenData;

import retrofit2.Response;

import app.stats.RefreshTokenCommand;

public class ReFlushTokenRequest extends BaseHttpRequest<ReFlushTokenData> {

    private RequestParams buildParams(String roleId) {
        RequestParams params = new RequestParams();
        params.add("appKey", "YOUR_APP_KEY");
        params.add("role_id", roleId);
        // The token is read when the parameters are built, so each refresh sends whatever access
        // token HttpConfig holds at that moment. Reading it needs context, which the constructor
        // has already set.
        params.add("token", HttpConfig.getInstance(context).getAccessToken());

        return params;
    }

    private Context context;

    public ReFlushTokenRequest(Context context) {
        this.context = context;
    }

    private HttpCommand buildCommand(String roleId) {
        HttpCommand httpCommand = new RefreshTokenCommand(context, buildParams(roleId));
        httpCommand.setCallback(new BaseCallback<ReFlushTokenResult>() {
            @Override
            public void onSuccess(Response<ReFlushTokenResult> response) {
                if (mListener != null) {
                    // This class does not store the new token; it only passes it on to the
                    // listener.
                    mListener.onSuccess(new ReFlushTokenConverter(response.body()).convert());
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

    public void refreshToken(String roleId) {
        buildCommand(roleId).execute();
    }

}
