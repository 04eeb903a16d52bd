/*
 * Supplies BaseHttpCmdJava with one of two calls for the list of tenders still open. The choice
 * comes from the token given at construction, and each call is signed under its own action name
 * with a fresh timestamp and the parent request parameters.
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
 * 获取阳光招采-有效期（列表）: bid/newTenderList with the login token,
 * bid/newTenderListNoAccess without.
 */
public class NewTenderCmd extends BaseHttpCmdJava {
    /**
     * Only decides which endpoint is called; its value is not added to the parameters here.
     */
    private final String token;

    public NewTenderCmd(Context context, RequestParams params, String token) {
        super(context, params);
        this.token = token;
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, e.g. 1234567 ms gives "1234"; shared by the signature and the
        // call.
        String ts = String.valueOf(new Date().getTime() / 1000);
        // Null or "" both go to newTenderListNoAccess; any other token selects newTenderList.
        if (TextUtils.isEmpty(token)) {
            return getApiService().getNewTenderListNoAccess(getParams().getParentParams(),
                    RequestSigner.sign("bid", "newTenderListNoAccess", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
        }
        return getApiService().getNewTenderList(getParams().getParentParams(),
                RequestSigner.sign("bid", "newTenderList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
