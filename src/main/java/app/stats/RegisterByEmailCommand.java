/*
 * Issues the signed user/changeEmail call through changeEmail: the caller's params, a signature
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
 * 修改邮箱: user/changeEmail.
 */
public class RegisterByEmailCommand extends BaseHttpCmdJava {

    public RegisterByEmailCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, truncated (1234567890 ms gives "1234567"); the same string goes into the
        // signature and the call.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().changeEmail(getParams().getParentParams(),
                RequestSigner.sign("user", "changeEmail", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
