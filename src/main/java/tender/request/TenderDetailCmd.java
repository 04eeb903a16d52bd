/*
 * Builds the signed call for tender details: parent parameters go to getTenderDetail, signed with
 * module "bid", method "getTenderDetail" and version V1.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import retrofit2.Call;

import app.net.RequestSigner;

public class TenderDetailCmd extends BaseHttpCmdJava {

    public TenderDetailCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Epoch seconds, e.g. 1234567 ms gives "1234"; passing the same string to sign and to the
        // call keeps both timestamps equal.
        String time = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getTenderDetail(
                getParams().getParentParams(),
                RequestSigner.sign("bid", "getTenderDetail", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", time),
                time);
    }
}
