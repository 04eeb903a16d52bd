/*
 * Builds the signed call for tender content, sending the parent parameters to getTenderContent
 * with a signature over "bid", "getTenderContent" and V1.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import retrofit2.Call;

import app.net.RequestSigner;

public class TenderContentCmd extends BaseHttpCmdJava{

    public TenderContentCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // Millisecond time divided by 1000, e.g. 1234567 gives "1234"; the signature covers this
        // exact string, which is also sent alongside it.
        String time = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getTenderContent(
                getParams().getParentParams(),
                RequestSigner.sign("bid", "getTenderContent", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", time),
                time);
    }
}
