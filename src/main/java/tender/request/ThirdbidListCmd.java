/*
 * Supplies BaseHttpCmdJava with the Retrofit call for third-party award notices, signed under
 * module ztbiao, and sends the parent request parameters with a fresh timestamp.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取第三方获标公告: ztbiao/thirdbidlist.
 */
public class ThirdbidListCmd extends BaseHttpCmdJava {

    public ThirdbidListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds as text, e.g. 1234567 ms gives "1234"; it is signed and passed along unchanged.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getThirdBidList(getParams().getParentParams(),
                RequestSigner.sign("ztbiao", "thirdbidlist", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
