/*
 * Supplies BaseHttpCmdJava with the Retrofit call for the clarification Q&A list, sending the
 * parent request parameters with a fresh signature and timestamp.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取澄清答疑列表: bid/clarifyList.
 */
public class ClarifyListCommand extends BaseHttpCmdJava {

    public ClarifyListCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, e.g. 1234567 ms gives "1234"; the same string is signed and
        // sent alongside.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getClarifyList(getParams().getParentParams(),
                RequestSigner.sign("bid", "clarifyList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
