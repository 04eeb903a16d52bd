/*
 * Supplies BaseHttpCmdJava with the Retrofit call for the question list, sending the parent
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
 * 获取问答信息列表: bid/questionList.
 */
public class QuestionListCommand extends BaseHttpCmdJava {

    public QuestionListCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds as text, e.g. 1234567 ms gives "1234"; the signature is built from the same
        // value that is sent.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getQuestionList(getParams().getParentParams(),
                RequestSigner.sign("bid", "questionList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
