/*
 * Supplies BaseHttpCmdJava with the Retrofit call that fetches the bid information for a
 * quote-sheet product, sending the parent request parameters with a fresh signature and timestamp.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取申请投标添加报价单的产品对应的投标信息: bid/getApplyPackageInfo.
 */
public class ApplyPackageInfoCommand extends BaseHttpCmdJava {

    public ApplyPackageInfoCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Computed anew on every getCall, in whole seconds: 1234567 ms gives "1234", which is both
        // signed and sent.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getApplyPackageInfo(getParams().getParentParams(),
                RequestSigner.sign("bid", "getApplyPackageInfo", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
