/*
 * Creates the contract/changeBankInfo call. Unlike most of the commands here it sends the child
 * params, signed by RequestSigner together with a seconds timestamp.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 变更银行信息: contract/changeBankInfo.
 */
public class ChangeBankInfoCmd extends BaseHttpCmdJava {

    public ChangeBankInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Integer division keeps whole seconds. The one string is reused for both the signature
        // argument and the timestamp argument, so the two always agree.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().changeBankInfo(getParams().getChildParams(),
                RequestSigner.sign("contract", "changeBankInfo", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
