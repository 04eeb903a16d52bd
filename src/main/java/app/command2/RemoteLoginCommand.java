/*
 * Builds the remote login call, which reads its parameters through getParams("V3") and signs under
 * module common, version V3, not the user/V1 pair the other commands use.
 */
package app.command2;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import retrofit2.Call;

import app.net.RequestSigner;

//远程登录
public class RemoteLoginCommand extends BaseHttpCmdJava {


    public RemoteLoginCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Epoch seconds, shared by the signature and the timestamp argument so both carry one
        // value.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().remoteLogin(getParams("V3").getParentParams(), RequestSigner.sign("common", "remoteLogin", "V3", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
