/*
 * Issues the signed common/reFlushToken call: getCall sends the caller's params, a signature from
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
 * 刷新token: common/reFlushToken.
 */
public class RefreshTokenCommand extends BaseHttpCmdJava {

    public RefreshTokenCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, truncated from milliseconds; this one string is both signed and
        // passed as the timestamp.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().reFlushToken(getParams().getParentParams(),
                RequestSigner.sign("common", "reFlushToken", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
