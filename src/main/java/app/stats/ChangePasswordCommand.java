/*
 * Issues the signed user/changePwd call: getCall sends the caller's params, a signature from
 * RequestSigner.sign, and the timestamp used to make it.
 */
package app.stats;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 修改密码: user/changePwd.
 */
public class ChangePasswordCommand extends BaseHttpCmdJava {

    public ChangePasswordCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, truncated from milliseconds; one string feeds both the signature and the
        // sent timestamp so they agree.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().changePassword(getParams().getParentParams(),
                RequestSigner.sign("user", "changePwd", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
