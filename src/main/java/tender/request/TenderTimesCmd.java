/*
 * Builds the signed tender-count call, sending the parent parameters to getTenderTimes with a
 * signature over module "bid", method "tenderTimes" and version V1.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import retrofit2.Call;

import app.net.RequestSigner;

public class TenderTimesCmd  extends BaseHttpCmdJava {

    public TenderTimesCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // Truncated to whole seconds, e.g. 1234567 ms gives "1234", then both signed and sent as
        // the time argument.
        String time = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getTenderTimes(
                getParams().getParentParams(),
                RequestSigner.sign("bid", "tenderTimes", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", time),
                time);
    }
}
