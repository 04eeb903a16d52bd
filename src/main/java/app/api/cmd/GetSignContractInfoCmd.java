/*
 * Creates the contract/getSignContractInfo call. The parent params are forwarded together with a
 * signature and a timestamp, and both are computed again every time the base class asks for the
 * call.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 查看接口: contract/getSignContractInfo.
 */
public class GetSignContractInfoCmd extends BaseHttpCmdJava {

    public GetSignContractInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Integer division drops the milliseconds, so 1700000000999 gives "1700000000". The string
        // is shared by the signature and the timestamp argument.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getSignContractInfo(getParams().getParentParams(),
                RequestSigner.sign("contract", "getSignContractInfo", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
