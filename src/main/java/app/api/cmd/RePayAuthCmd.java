/*
 * Builds the contract/rePayAuth call. The parent params are passed to the API service along with
 * the signature RequestSigner returns for this action and its timestamp.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 重新授权还款: contract/rePayAuth.
 */
public class RePayAuthCmd extends BaseHttpCmdJava {

    public RePayAuthCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Taking the time once means the value inside the signature and the value sent can never
        // differ, even by a second.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().rePayAuth(getParams().getParentParams(),
                RequestSigner.sign("contract", "rePayAuth", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
