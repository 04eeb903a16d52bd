/*
 * Issues the signed stats/zcScatter call: getCall sends the caller's params, a signature from
 * RequestSigner.sign, and the timestamp used to make it.
 */
package app.stats;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取总览图表-CPR占比: stats/zcScatter.
 */
public class ZcScatterCommand extends BaseHttpCmdJava {

    public ZcScatterCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, truncated from milliseconds; read once so the signature and the timestamp
        // argument agree.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getZcScatter(getParams().getParentParams(),
                RequestSigner.sign("stats", "zcScatter", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
