/*
 * Fetches one page of evaluations for a quoting company. load builds the query parameters, wraps
 * them in a GetEvaluateListCmd with a callback, and executes it. The callback passes failures on
 * unchanged. Successful bodies are mapped through EvaluateListMapper before they reach the
 * inherited listener, which must be set before load for any result to be seen.
 */
package app.request2;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.EvaluateListResult;
import com.belsabex.android.data.EvaluateListData;

import app.command.GetEvaluateListCmd;

import retrofit2.Response;

public class EvaluateListRequest extends BaseHttpRequest<EvaluateListData> {


    private Context context;

    public EvaluateListRequest(Context context) {
        this.context = context;
    }

    /**
     * p is the page index as the caller gives it, and limit is fixed at 10 on every request.
     */
    private RequestParams buildParams(String companyId, String pIndex) {
        RequestParams params = new RequestParams();
        params.add("p", pIndex);
        params.add("limit", "10");
        params.add("quote_company_id", companyId);
        return params;
    }

    private HttpCommand buildCommand(String companyId, String pIndex) {
        RequestParams params = buildParams(companyId, pIndex);
        HttpCommand command = new GetEvaluateListCmd(context, params);
        command.setCallback(new BaseCallback<EvaluateListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<EvaluateListResult> response) {
                // With no listener the response is dropped, and the mapped value can be null when
                // the body or its data is missing.
                if (mListener != null) {
                    mListener.onSuccess(new EvaluateListMapper(response.body()).convert());
                }
            }
        });
        return command;
    }


    public void load(String companyId, String pIndex) {
        buildCommand(companyId, pIndex).execute();
    }

}
