/*
 * Builds the signed supply-judge call: parent parameters go to supplyJudge, with a signature
 * naming module "bid", lowercase method "supplyjudge" and version V1.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import retrofit2.Call;

import app.net.RequestSigner;

public class SupplyJudgeCmd extends BaseHttpCmdJava {
    public SupplyJudgeCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, e.g. 1234567 ms gives "1234", used both in the signature and as
        // its own argument.
        String time = String.valueOf(new Date().getTime() / 1000);
        return getApiService().supplyJudge(
                getParams().getParentParams(),
                RequestSigner.sign("bid", "supplyjudge", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", time),
                time);

    }
}
