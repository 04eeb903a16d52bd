/*
 * Issues the signed user/findPwd call through findPassword: the caller's params, a signature from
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
 * 重置密码: user/findPwd.
 */
public class ChangePwdCommand extends BaseHttpCmdJava {

    public ChangePwdCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, truncated; the same string is signed and sent, so they cannot
        // differ.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().findPassword(getParams().getParentParams(),
                RequestSigner.sign("user", "findPwd", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
