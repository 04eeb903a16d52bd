/*
 * Creates the bid/postFile call through postBidFile. Unlike most commands here it sends the child
 * params, together with a RequestSigner signature and a timestamp.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 上传投标/索取书: bid/postFile.
 */
public class PostFileCmd extends BaseHttpCmdJava {

    public PostFileCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Epoch seconds as a string, read once and then used both for signing and for the
        // timestamp argument.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().postBidFile(getParams().getChildParams(),
                RequestSigner.sign("bid", "postFile", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
