/*
 * Supplies the signed Retrofit call for common/getAreaAll. The parameters given to the constructor
 * are handed to the base class, but getCall never reads them.
 */
package app.command;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取全部地区: common/getAreaAll, which takes no parameters besides the signature.
 */
public class GetAreaAllCmd extends BaseHttpCmdJava {

    public GetAreaAllCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch as a decimal string, e.g. 12345 ms gives "12", shared by the
        // signer and the call.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getAreaAll(
                RequestSigner.sign("common", "getAreaAll", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
