/*
 * Issues the signed user/changeMobile call through changeMobile: the caller's params, a signature
 * from RequestSigner.sign, and the timestamp used to make it.
 */
package app.stats;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 修改手机号: user/changeMobile.
 */
public class RegisterBySmsCommand extends BaseHttpCmdJava {

    public RegisterBySmsCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, truncated from milliseconds; read once so the signed and the
        // sent values agree.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().changeMobile(getParams().getParentParams(),
                RequestSigner.sign("user", "changeMobile", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
