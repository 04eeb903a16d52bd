/*
 * Asks for the review statistics of one tender through ExamineStatisticsCmd and converts the reply
 * with ExamineStatisticsConverter before passing it on. The listener from BaseHttpRequest receives
 * ExamineStatisticsData, or null when the body or its data is null, because toData returns null
 * then. Failures pass through with their message and code.
 */
package app.contract.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.contract.ExamineStatisticsResult;
import com.belsabex.android.data.contract.ExamineStatisticsData;

import app.api.cmd.ExamineStatisticsCmd;

import retrofit2.Response;

public class ExamineStatisticsRequest extends BaseHttpRequest<ExamineStatisticsData> {

    private Context context;

    public ExamineStatisticsRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String tenderId) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("tender_id", tenderId);
        return requestParams;
    }

    private HttpCommand buildCommand(String tenderId) {
        HttpCommand command = new ExamineStatisticsCmd(context, buildParams(tenderId));
        command.setCallback(new BaseCallback<ExamineStatisticsResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ExamineStatisticsResult> response) {
                if (mListener != null) {
                    // A new converter is made for each reply because it keeps the result it was
                    // built with. Conversion only runs when a listener is set.
                    mListener.onSuccess(new ExamineStatisticsConverter(response.body()).toData());
                }
            }
        });

        return command;
    }

    public void request(String tenderId) {
        buildCommand(tenderId).execute();
    }

}
