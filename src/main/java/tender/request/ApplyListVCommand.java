/*
 * Supplies BaseHttpCmdJava with the Retrofit call for the applyListV variant of the application
 * list, sending the parent request parameters with a fresh signature and timestamp.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取申请投标列表(V): bid/applyListV.
 */
public class ApplyListVCommand extends BaseHttpCmdJava {

    public ApplyListVCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, e.g. 1234567 ms gives "1234"; the same string goes to the signer and to
        // the call.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getApplyListV(getParams().getParentParams(),
                RequestSigner.sign("bid", "applyListV", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
