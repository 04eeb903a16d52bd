/*
 * Builds the contract/addAuth call. The child params go to the API service together with a
 * signature over module, action, version, key and secret, and the same timestamp is sent with the
 * request.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 录入平台授权信息-多家: contract/addAuth.
 */
public class AddAuthCmd extends BaseHttpCmdJava {

    public AddAuthCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds since the epoch, with the milliseconds dropped by integer division. It is
        // computed once so the signature and the sent timestamp match.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().addAuth(getParams().getChildParams(),
                RequestSigner.sign("contract", "addAuth", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
