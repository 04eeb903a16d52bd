/*
 * Supplies BaseHttpCmdJava with the Retrofit call that accepts or declines a bid invitation,
 * signed under the action dealInvitationApi, and sends the parent request parameters.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 接受邀请/拒绝投标: bid/dealInvitationApi.
 */
public class TenderStatusCmd extends BaseHttpCmdJava {

    public TenderStatusCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, e.g. 1234567 ms gives "1234"; the same string goes to the
        // signer and the call.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().dealInvitation(getParams().getParentParams(),
                RequestSigner.sign("bid", "dealInvitationApi", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
