/*
 * Logs a user action through AddInquiryActLogCmd, sending act_type "1" together with the uid from
 * UserPrefsStore. send takes no arguments and builds new params and a new command each time, so
 * every send issues its own request. On success the listener gets the raw Retrofit Response; on
 * failure it gets the message and code.
 */
package app.request2;

import android.content.Context;

import app.command.AddInquiryActLogCmd;
import app.session.UserPrefsStore;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;

public class UserActRequest extends BaseHttpRequest<Object> {
    private Context context;

    public UserActRequest(Context context) {
        this.context = context;
    }
    private RequestParams createParams(){
        RequestParams params = new RequestParams();
        // act_type is the same string, "1", on every send; send has no way to pass another value.
        params.add("act_type", "1");
        // The uid is read when send() builds the params, not in the constructor, so it reflects
        // the store at send time.
        params.add("token_user_id", UserPrefsStore.getInstance(context).getUid());
        return params;

    }
    private HttpCommand createCommand(){
        HttpCommand httpCommand = new AddInquiryActLogCmd(context,createParams());
        httpCommand.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(errorMsg, errorCode);
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }
        });
        return httpCommand;
    }
    public void send(){
        createCommand().execute();
    }
}
