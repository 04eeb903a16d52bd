/*
 * Produces the contract/getBankInfo call for BankInfoRequest, which supplies the keyword params.
 * The parent params are sent together with a RequestSigner signature and its timestamp.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取银行列表: contract/getBankInfo.
 */
public class BankInfoCmd extends BaseHttpCmdJava {

    public BankInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // The timestamp is taken once per getCall, so the signed value and the sent value cannot
        // differ by a second.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getBankInfo(getParams().getParentParams(),
                RequestSigner.sign("contract", "getBankInfo", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
