package app.stats;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

public class StatsTrendRequest extends BaseHttpCmdJava {
    public StatsTrendRequest(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // timestamp in seconds, sent with the request and included in the signature
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        // Sign with the same timestamp string that is passed to getZcTrend below, so the signature and the
        // sent timestamp always agree.
        String sign = RequestSigner.sign("stats", "zcTrend", "V1", "YOUR_APP_KEY",
                "YOUR_APP_SECRET", timestamp);
        return getApiService().getZcTrend(getParams().getParentParams(), sign, timestamp);
    }
}
