/*
 * Posts file names and paths for an application through PostFileCmd, together with a type, a
 * price, a price confirmation and the stored role and user ids. The two lists are turned into JSON
 * array strings before they are sent. On success the listener from BaseHttpRequest receives the
 * raw Response; on failure it receives the message and code.
 */
package app.contract.api;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import app.api.cmd.PostFileCmd;
import app.session.UserPrefsStore;

import java.util.List;

import retrofit2.Response;

public class UploadFilesRequest extends BaseHttpRequest<Object> {


    private Context context;

    public UploadFilesRequest(Context context) {
        this.context = context;
    }

    /**
     * Fills params with putParams, not add as the other requests here do. Each list is serialized
     * with a new Gson: for example, ["a.pdf", "b.pdf"] becomes the string ["a.pdf","b.pdf"], and a
     * null list becomes the text null. Names and paths go as two separate arrays, so they match up
     * only by position, and their lengths are not compared here.
     */
    private RequestParams buildParams(String applyId, List<String> file_name, List<String> file_path, String type, String price, String priceAffirm) {
        RequestParams requestParams = new RequestParams();
        requestParams.putParams("apply_id", applyId);
        requestParams.putParams("file_name", new Gson().toJson(file_name));
        requestParams.putParams("file_path", new Gson().toJson(file_path));
        requestParams.putParams("type", type);
        // The role and user ids are read from UserPrefsStore each time request runs, so they
        // follow the session that is stored at that moment.
        requestParams.putParams("token_role_id", UserPrefsStore.getInstance(context).getRoleId());
        requestParams.putParams("token_user_id", UserPrefsStore.getInstance(context).getUid());
        requestParams.putParams("price", price);
        requestParams.putParams("price_affirm", priceAffirm);
        return requestParams;
    }

    private HttpCommand buildCommand(String applyId, List<String> file_name, List<String> file_path, String type, String price, String priceAffirm) {
        HttpCommand command = new PostFileCmd(context, buildParams(applyId, file_name, file_path, type, price, priceAffirm));
        command.setCallback(new BaseCallback() {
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

    public void request(String applyId, List<String> file_name, List<String> file_path, String type, String price, String priceAffirm) {
        buildCommand(applyId, file_name, file_path, type, price, priceAffirm).execute();
    }


}
