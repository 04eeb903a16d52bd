/*
 * Issues the signed user/addFeedback call: getCall sends the caller's params, a signature from
 * RequestSigner.sign, and the timestamp used to make it.
 */
package app.stats;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 用户反馈: user/addFeedback.
 */
public class FeedbackCommand extends BaseHttpCmdJava {

    public FeedbackCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, truncated; read once so the signed and the sent timestamp are
        // the same string.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().addFeedback(getParams().getParentParams(),
                RequestSigner.sign("user", "addFeedback", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
