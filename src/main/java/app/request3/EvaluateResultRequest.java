/*
 * Fetches one page of evaluation results, ten per page, filtered by notice type and tender name.
 * requestEvaluateList builds the parameters, wraps them in an EvaluateCmd with a callback, and
 * executes it. The callback passes failures on unchanged. It converts successful bodies with
 * EvaluateResultConverter before handing them to the listener inherited from BaseHttpRequest.
 */
package app.request3;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.EvaluateResultListResult;
import com.belsabex.android.data.ztbiao.EvaluateResultListData;
import tender.request.EvaluateCmd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class EvaluateResultRequest extends BaseHttpRequest<List<EvaluateResultListData>> {
    private Context context;

    public EvaluateResultRequest(Context context){
        this.context=context;
    }

    /**
     * The two filters and an empty company_name are packed into one JSON object sent as the single
     * search parameter, e.g. notice_type 2 and tender_name pump become a JSON string with those
     * keys plus company_name set to "". Key order in that string follows HashMap iteration, not
     * insertion order.
     */
    private RequestParams buildEvaluateParams(String p, String notice_type, String tender_name) {
        RequestParams params = new RequestParams();
        params.putParams("p",p);
        params.putParams("limit","10");
        Map<String,String> search =new HashMap<String,String>();
        search.put("notice_type",notice_type);
        search.put("tender_name",tender_name);
        search.put("company_name","");
        params.putParams("search",new Gson().toJson(search));
        return params;
    }

    private HttpCommand buildEvaluateCommand(String p, String notice_type, String tender_name) {
        HttpCommand command = new EvaluateCmd(context,buildEvaluateParams(p,notice_type,tender_name));
        command.setCallback(new BaseCallback<EvaluateResultListResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                // mListener is inherited from BaseHttpRequest. When no listener is set, the
                // outcome is dropped without notice.
                if (mListener != null) {
                    mListener.onFailed(errorMsg, code);
                }
            }

            @Override
            public void onSuccess(Response<EvaluateResultListResult> response) {
                if (mListener != null) {
                    // The converted list is null when the body or its nested data is null, so
                    // listeners must accept null on success.
                    mListener.onSuccess(new EvaluateResultConverter(response.body()).toEvaluateResultList());
                }
            }
        });
        return command;
    }

    /**
     * Each call builds a fresh command with its own callback and executes it.
     */
    public void requestEvaluateList(String p, String notice_type, String tender_name) {
        this.buildEvaluateCommand(p,notice_type,tender_name).execute();
    }
}
