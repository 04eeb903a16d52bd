/*
 * Sends an apply id and a type through RecallFileCmd and adds the signed-in role and user ids read
 * from UserPrefsStore. Each call to request builds fresh params and a fresh command, so the stored
 * ids are read again every time. The command's callback passes failures, and the raw Response
 * unchanged, to the listener held by BaseHttpRequest.
 */
package app.contract.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import app.api.cmd.RecallFileCmd;
import app.session.UserPrefsStore;

import retrofit2.Response;

public class ApplyRequest extends BaseHttpRequest<Object> {

    private Context context;

    public ApplyRequest(Context context) {
        this.context = context;
    }

    /**
     * The role and user ids are looked up when the request is built, so a change in the stored
     * session shows up in the next call without making a new ApplyRequest.
     */
    private RequestParams buildParams(String applyId, String type) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("apply_id", applyId);
        requestParams.add("type", type);
        requestParams.add("token_role_id", UserPrefsStore.getInstance(context).getRoleId());
        requestParams.add("token_user_id", UserPrefsStore.getInstance(context).getUid());

        return requestParams;
    }

    private HttpCommand buildCommand(String applyId, String type) {
        HttpCommand command = new RecallFileCmd(context, buildParams(applyId, type));
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String msg, int code) {
                // mListener is read when the reply is handled, not when the command is built; if
                // no listener is set by then, the outcome is dropped.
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

    public void request(String applyId, String type) {
        buildCommand(applyId, type).execute();
    }


}
