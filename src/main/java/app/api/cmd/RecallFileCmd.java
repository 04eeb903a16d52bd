/*
 * Creates the bid/recallFile call through recallBidFile. The parent params are forwarded, and the
 * call is signed under module bid, version V1 with the current timestamp.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 撤回投标/索取书: bid/recallFile.
 */
public class RecallFileCmd extends BaseHttpCmdJava {

    public RecallFileCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Milliseconds divided by 1000 gives whole seconds. The one string serves both the
        // signature and the sent timestamp.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().recallBidFile(getParams().getParentParams(),
                RequestSigner.sign("bid", "recallFile", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
