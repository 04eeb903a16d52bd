/*
 * Builds the contract/sendSignCode call. The parent params go to sendSignCode together with a
 * RequestSigner signature and a timestamp, and both are made fresh on each getCall.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 发送短信验证码: contract/sendSignCode.
 */
public class SendSignCodeCmd extends BaseHttpCmdJava {

    public SendSignCodeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Integer division truncates to seconds. The value is computed once so that signing and
        // sending use the same timestamp.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().sendSignCode(getParams().getParentParams(),
                RequestSigner.sign("contract", "sendSignCode", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
