/*
 * Builds the bid/examineStatistics call. The parent params are sent, a RequestSigner signature is
 * built for this action, and the timestamp used for signing travels with the call.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取审核统计: bid/examineStatistics.
 */
public class ExamineStatisticsCmd extends BaseHttpCmdJava {

    public ExamineStatisticsCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, fixed once per getCall, so the server sees the same timestamp that went
        // into the signature.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getExamineStatistics(getParams().getParentParams(),
                RequestSigner.sign("bid", "examineStatistics", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
