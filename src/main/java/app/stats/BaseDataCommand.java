/*
 * Issues the signed stats/baseData call: getCall sends the caller's params, a signature from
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
 * 基础数据: stats/baseData.
 */
public class BaseDataCommand extends BaseHttpCmdJava {

    public BaseDataCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, truncated from milliseconds (1234567890 ms gives "1234567"); the same
        // string is signed and sent.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getBaseData(getParams().getParentParams(),
                RequestSigner.sign("stats", "baseData", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
