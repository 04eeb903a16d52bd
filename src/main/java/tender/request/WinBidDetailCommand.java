/*
 * Supplies BaseHttpCmdJava with one of two award-detail calls. getCall picks between them from the
 * constructor's token on every run, and signs each under its own action name with a fresh
 * timestamp and the parent request parameters.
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
 * 获取注册获标(详情 维权时使用msgToken): bid/winBidDetailToken with the login token,
 * bid/winBidDetail without.
 */
public class WinBidDetailCommand extends BaseHttpCmdJava {
    /**
     * Serves only to pick the endpoint; this class adds nothing of it to the request.
     */
    private final String token;

    public WinBidDetailCommand(Context context, RequestParams params, String token) {
        super(context, params);
        this.token = token;
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, e.g. 1234567 ms gives "1234"; the branch taken signs and sends this
        // string.
        String ts = String.valueOf(new Date().getTime() / 1000);
        // Null and "" both count as empty here and lead to the winBidDetail call.
        if (TextUtils.isEmpty(token)) {
            return getApiService().getWinBidDetail(getParams().getParentParams(),
                    RequestSigner.sign("bid", "winBidDetail", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
        }
        return getApiService().getWinBidDetailByToken(getParams().getParentParams(),
                RequestSigner.sign("bid", "winBidDetailToken", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
