/*
 * Supplies the Retrofit call for inquiry/getQuoteTimesByCompanyId. The parent parameter map is
 * sent with a signature for that action and version V1, plus the timestamp string it was computed
 * from.
 */
package app.command;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 剩余报价次数: inquiry/getQuoteTimesByCompanyId.
 */
public class GetQuoteTimesByCompanyIdCmd extends BaseHttpCmdJava {

    public GetQuoteTimesByCompanyIdCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Truncating division turns milliseconds into seconds, e.g. 12345 gives "12"; the value is
        // shared so the signed and sent timestamps match exactly.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getQuoteTimesByCompanyId(getParams().getParentParams(),
                RequestSigner.sign("inquiry", "getQuoteTimesByCompanyId", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
