/*
 * Builds the contract/getCompanyNeedSign call. The parent params go to the API service, the action
 * is signed under module contract and version V1, and the signing timestamp is attached.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取企业是否签署纸质/电子合同: contract/getCompanyNeedSign.
 */
public class CompanyNeedSignCmd extends BaseHttpCmdJava {

    public CompanyNeedSignCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch as a string. It is taken once because the signature and the
        // timestamp argument must carry exactly the same value.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getCompanyNeedSign(getParams().getParentParams(),
                RequestSigner.sign("contract", "getCompanyNeedSign", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
