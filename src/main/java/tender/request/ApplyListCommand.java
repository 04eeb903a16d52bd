/*
 * Supplies BaseHttpCmdJava with the Retrofit call for the bid application list, sending the parent
 * request parameters with a fresh signature and timestamp.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取申请投标列表: bid/applyList.
 */
public class ApplyListCommand extends BaseHttpCmdJava {

    public ApplyListCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch as text, e.g. 1234567 ms gives "1234"; the same value is signed
        // and sent.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getApplyList(getParams().getParentParams(),
                RequestSigner.sign("bid", "applyList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
