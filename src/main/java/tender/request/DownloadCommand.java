/*
 * Supplies BaseHttpCmdJava with the Retrofit call that downloads a bid file, sending the parent
 * request parameters with a fresh signature and timestamp.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 下载投标/索取书: bid/download.
 */
public class DownloadCommand extends BaseHttpCmdJava {

    public DownloadCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, e.g. 1234567 ms gives "1234"; one value serves both the signature and the
        // call.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().downloadBidFile(getParams().getParentParams(),
                RequestSigner.sign("bid", "download", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
