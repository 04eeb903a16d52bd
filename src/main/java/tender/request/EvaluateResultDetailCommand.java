/*
 * Supplies BaseHttpCmdJava with one of two evaluation-detail calls. getCall chooses between them
 * each time it runs, using the token given at construction, and signs each call under its own
 * action name with a fresh timestamp and the parent request parameters.
 */
package tender.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取评标结果详情: bid/evaluateResultDetailToken with the login token,
 * bid/evaluateResultDetail without.
 */
public class EvaluateResultDetailCommand extends BaseHttpCmdJava {
    /**
     * Used only to choose the endpoint; this class adds nothing of it to the parameters.
     */
    private final String token;

    public EvaluateResultDetailCommand(Context context, RequestParams params, String token) {
        super(context, params);
        this.token = token;
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, e.g. 1234567 ms gives "1234"; the chosen branch signs and sends this same
        // string.
        String ts = String.valueOf(new Date().getTime() / 1000);
        // TextUtils.isEmpty is true for both null and "", so either one takes the tokenless
        // endpoint.
        if (TextUtils.isEmpty(token)) {
            return getApiService().getEvaluateResultDetail(getParams().getParentParams(),
                    RequestSigner.sign("bid", "evaluateResultDetail", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
        }
        return getApiService().getEvaluateResultDetailByToken(getParams().getParentParams(),
                RequestSigner.sign("bid", "evaluateResultDetailToken", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
