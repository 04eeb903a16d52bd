/*
 * Builds the contract/yfSignContract call. Note that the API method it calls is named
 * signContractYf. The parent params are forwarded with a RequestSigner signature and its
 * timestamp.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 预付款网签合同: contract/yfSignContract.
 */
public class YfSignContractCmd extends BaseHttpCmdJava {

    public YfSignContractCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, with milliseconds dropped. It is read once so the signature and
        // the sent value are equal.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().signContractYf(getParams().getParentParams(),
                RequestSigner.sign("contract", "yfSignContract", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
