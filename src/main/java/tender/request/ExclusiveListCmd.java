/*
 * Supplies BaseHttpCmdJava with one of two tender-list calls. getCall chooses between them from
 * the constructor's token and signs each under its matching action name with a fresh timestamp,
 * always sending the parent request parameters.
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
 * 排他式招标/非排他式招标-报价中/缴费/编辑: bid/getTenderList with the login token,
 * bid/getTenderListNoAccess without.
 */
public class ExclusiveListCmd extends BaseHttpCmdJava {
    /**
     * Read only to pick the endpoint; this class does not put the token into the request.
     */
    private final String token;

    public ExclusiveListCmd(Context context, RequestParams params, String token) {
        super(context, params);
        this.token = token;
    }

    @Override
    protected Call<?> getCall() {
        // Seconds as text, e.g. 1234567 ms gives "1234"; whichever branch runs signs and sends
        // this value.
        String ts = String.valueOf(new Date().getTime() / 1000);
        // A null token counts as empty here, so it also selects the NoAccess call.
        if (TextUtils.isEmpty(token)) {
            return getApiService().getTenderListNoAccess(getParams().getParentParams(),
                    RequestSigner.sign("bid", "getTenderListNoAccess", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
        }
        return getApiService().getTenderList(getParams().getParentParams(),
                RequestSigner.sign("bid", "getTenderList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
