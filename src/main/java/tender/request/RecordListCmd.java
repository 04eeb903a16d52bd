/*
 * Builds the signed call for the record list: the parent request parameters go to getRecordList
 * with a signature over module "bid", method "getRecordList" and version V1.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import retrofit2.Call;

import app.net.RequestSigner;

public class RecordListCmd extends BaseHttpCmdJava {

    public RecordListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    public Call<?> getCall() {
        // Unix seconds, e.g. 1234567 ms gives "1234"; the same string is both signed and sent.
        String time = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getRecordList(
                getParams().getParentParams(),
                RequestSigner.sign("bid", "getRecordList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", time),
                time);
    }
}
