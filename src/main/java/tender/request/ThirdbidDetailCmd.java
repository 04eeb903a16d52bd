/*
 * Supplies BaseHttpCmdJava with the Retrofit call for a third-party award detail, signed under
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
 * 获取三方获标(详情): ztbiao/thirdbiddetail.
 */
public class ThirdbidDetailCmd extends BaseHttpCmdJava {

    public ThirdbidDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, e.g. 1234567 ms gives "1234"; one value is used for both signature and
        // call.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getThirdBidDetail(getParams().getParentParams(),
                RequestSigner.sign("ztbiao", "thirdbiddetail", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
