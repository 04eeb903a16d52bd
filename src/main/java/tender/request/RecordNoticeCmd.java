/*
 * Builds the signed call for record notices, passing the parent parameters to getRecordNotice and
 * signing module "bid", method "getRecordNotice", version V1.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import retrofit2.Call;

import app.net.RequestSigner;

public class RecordNoticeCmd extends BaseHttpCmdJava {

    public RecordNoticeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // Whole seconds since the epoch, e.g. 1234567 ms gives "1234"; signature and request carry
        // the same value.
        String time = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getRecordNotice(
                getParams().getParentParams(),
                RequestSigner.sign("bid", "getRecordNotice", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", time),
                time);
    }
}
