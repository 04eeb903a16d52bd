/*
 * Sends a user registration and reports the outcome to the listener held by BaseHttpRequest.
 * register builds parameters, wraps them in an AddUserPostCommand with a callback, then executes
 * it; a success body is mapped by AddUserPostMapper, and a failure's message and code are passed
 * on unchanged.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.addUserPostResult;
import com.belsabex.android.data.user.AddUserPostData;

import retrofit2.Response;

import app.command2.AddUserPostCommand;

public class AddUserPostRequest extends BaseHttpRequest<AddUserPostData> {

    private Context context;

    public AddUserPostRequest(Context context) {
        this.context = context;
    }

    /**
     * Maps the eight arguments to the server's field names in a fixed pairing: phone to
     * user_mobile, verifyCode to sms_code, password to user_pwd, againPwd to user_repwd, email to
     * user_email, referralCode to invitation_code; real_name and role_type keep their names.
     */
    private RequestParams buildParams(String phone, String verifyCode, String password, String againPwd,String real_name,String role_type,String email,String referralCode) {
        RequestParams params = new RequestParams();
        params.add("user_mobile",phone);
        params.add("sms_code",verifyCode);
        params.add("user_pwd",password);
        params.add("user_repwd",againPwd);
        params.add("real_name",real_name);
        params.add("role_type",role_type);
        params.add("user_email",email);
        params.add("invitation_code",referralCode);
        return params;
    }

    private HttpCommand buildCommand(String phone, String verifyCode, String password, String againPwd,String real_name,String role_type,String email,String referralCode) {
        HttpCommand cmd = new AddUserPostCommand(context, buildParams(phone,verifyCode,password,againPwd,real_name,role_type,email,referralCode));

        // Each callback checks mListener at call time, so a response arriving with no listener set
        // is dropped without error.
        cmd.setCallback(new BaseCallback<addUserPostResult>() {

            @Override
            public void onSuccess(Response<addUserPostResult> response) {
                if (mListener != null) {
                    // Null from the mapper, when the body is missing, reaches the listener as a
                    // null success.
                    mListener.onSuccess(new AddUserPostMapper(response.body()).toData());
                }
            }

            @Override
            public void onFailed(String errMsg, int errCode) {
                if (mListener != null) {
                    mListener.onFailed(errMsg, errCode);
                }
            }
        });

        return cmd;
    }

    /**
     * Each call builds and executes a new command, so repeated calls send repeated registrations.
     */
    public void register(String phone, String verifyCode, String password, String againPwd,String real_name,String role_type,String email,String referralCode) {
        buildCommand(phone, verifyCode, password, againPwd, real_name,role_type, email, referralCode).execute();
    }
}
