/*
 * Fetches one page of questions raised on a tender. loadQuestionList builds a new command and
 * executes it. The callback passes the body converted by QuestionListConverter to the listener, or
 * forwards the failure message and code.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.QuestionListResult;
import com.belsabex.android.data.ztbiao.QuestionListData;

import retrofit2.Response;

import tender.request.QuestionListCommand;

public class QuestionListRequest extends BaseHttpRequest<QuestionListData> {

    /**
     * Besides the tender id and the page, a fixed limit of 10 asks for ten entries per page.
     */
    private RequestParams buildParams(String tenderId, String page) {
        RequestParams params = new RequestParams();
        params.add("tId", tenderId);
        params.add("p", page);
        params.add("limit", "10");

        return params;
    }


    private Context context;

    public QuestionListRequest(Context context) {
        this.context = context;
    }


    /**
     * The tender id is sent as tId and the page as p.
     */
    private HttpCommand buildCommand(String tenderId, String page) {
        HttpCommand httpCommand = new QuestionListCommand(context, buildParams(tenderId, page));
        httpCommand.setCallback(new BaseCallback<QuestionListResult>() {
            @Override
            public void onSuccess(Response<QuestionListResult> response) {
                if (mListener != null) {
                    // On success the listener gets questions whose file lists are already filled
                    // in, or null when the body or its question list is missing.
                    mListener.onSuccess(new QuestionListConverter(response.body()).convert());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }

    /**
     * Each call creates and runs its own command.
     */
    public void loadQuestionList(String tenderId, String page) {
        buildCommand(tenderId, page).execute();
    }

}
