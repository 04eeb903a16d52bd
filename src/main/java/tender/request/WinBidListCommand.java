/*
 * Supplies BaseHttpCmdJava with one of two award-list calls, chosen from the constructor's token
 * and each signed under its own action name. Both send the child parameters of RequestParams
 * rather than the parent ones.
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
 * 获取注册获标中列表: bid/winBidListToken with the login token,
 * bid/winBidList without.
 */
public class WinBidListCommand extends BaseHttpCmdJava {
    /**
     * Only selects the endpoint; its value is not put into the parameters by this class.
     */
    private final String token;

    public WinBidListCommand(Context context, RequestParams params, String token) {
        super(context, params);
        this.token = token;
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, e.g. 1234567 ms gives "1234"; signed and sent as one value.
        String ts = String.valueOf(new Date().getTime() / 1000);
        // An empty or null token goes to winBidList, and any other token to winBidListToken.
        if (TextUtils.isEmpty(token)) {
            return getApiService().getWinBidList(getParams().getChildParams(),
                    RequestSigner.sign("bid", "winBidList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
        }
        return getApiService().getWinBidListByToken(getParams().getChildParams(),
                RequestSigner.sign("bid", "winBidListToken", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
