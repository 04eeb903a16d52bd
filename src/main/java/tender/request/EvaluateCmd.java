/*
 * Supplies BaseHttpCmdJava with the Retrofit call for the evaluation result list, signed with a
 * fresh timestamp.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 招采评标结果列表: bid/evaluateResultList.
 */
public class EvaluateCmd extends BaseHttpCmdJava {

    public EvaluateCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, e.g. 1234567 ms gives "1234"; signed and sent as the same
        // string.
        String ts = String.valueOf(new Date().getTime() / 1000);
        // Sends the child parameters of RequestParams, not the parent ones that most commands here
        // send.
        return getApiService().getEvaluateResultList(getParams().getChildParams(),
                RequestSigner.sign("bid", "evaluateResultList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
