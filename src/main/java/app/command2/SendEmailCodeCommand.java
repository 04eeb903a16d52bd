/*
 * Builds the email code call: the base command's parent parameters go to sendEmailCode with a
 * RequestSigner signature (user, V1) and its timestamp.
 */
package app.command2;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import retrofit2.Call;

import app.net.RequestSigner;

//邮箱
public class SendEmailCodeCommand extends BaseHttpCmdJava {

    public SendEmailCodeCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Integer division by 1000 turns milliseconds into whole seconds; this value is both
        // signed and sent.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().sendEmailCode(getParams().getParentParams(), RequestSigner.sign("user", "sendEmailCode", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
