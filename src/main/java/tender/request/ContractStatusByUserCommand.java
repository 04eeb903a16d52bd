/*
 * Supplies BaseHttpCmdJava with the Retrofit call for the user's contract status, signed under
 * module contract rather than bid, and sends the parent request parameters with a fresh timestamp.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 合同流转状态: contract/getContractStatusByUser.
 */
public class ContractStatusByUserCommand extends BaseHttpCmdJava {

    public ContractStatusByUserCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds as text, e.g. 1234567 ms gives "1234"; it is both signed and passed to the call.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getContractStatusByUser(getParams().getParentParams(),
                RequestSigner.sign("contract", "getContractStatusByUser", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
