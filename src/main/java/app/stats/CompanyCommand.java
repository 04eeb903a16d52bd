/*
 * Issues the signed user/getCompanyById call: getCall sends the caller's params, a signature from
 * RequestSigner.sign, and the timestamp used to make it.
 */
package app.stats;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 根据企业id/taxNumber获取企业信息: user/getCompanyById.
 */
public class CompanyCommand extends BaseHttpCmdJava {

    public CompanyCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, truncated from milliseconds (1234567890 ms gives "1234567"); this one
        // string is both signed and sent.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getCompanyById(getParams().getParentParams(),
                RequestSigner.sign("user", "getCompanyById", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
