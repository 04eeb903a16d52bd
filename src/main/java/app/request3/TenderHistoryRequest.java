/*
 * Fetches one page of ten tender history entries for a company. requestTenderHistory builds the
 * company_id, limit and page parameters, wraps them in a SupplyJudgeCmd with a callback, and
 * executes it. Failures reach the inherited listener unchanged. Successful bodies are converted by
 * TenderHistoryConverter, which may yield null.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.TenderHistoryResult;
import com.belsabex.android.data.ztbiao.TenderHistoryData;
import tender.request.SupplyJudgeCmd;

import java.util.List;

import retrofit2.Response;

public class TenderHistoryRequest extends BaseHttpRequest<List<TenderHistoryData>> {
    private Context context;

    public TenderHistoryRequest(Context context){
        this.context=context;
    }

    private RequestParams buildTenderHistoryParams(String company_id, int page) {
        RequestParams params = new RequestParams();
        params.add("company_id",company_id);
        params.add("limit","10");
        // The page number uses the key page and is turned into text by concatenation, e.g. 2
        // becomes "2".
        params.add("page",page+"");
        return params;
    }

    private HttpCommand buildTenderHistoryCommand(String company_id, int page) {
        HttpCommand command = new SupplyJudgeCmd(context,buildTenderHistoryParams(company_id,page));
        command.setCallback(new BaseCallback<TenderHistoryResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, code);
                }
            }

            @Override
            public void onSuccess(Response<TenderHistoryResult> response) {
                if (mListener != null) {
                    // The listener gets null when the body or its nested list is missing.
                    mListener.onSuccess(new TenderHistoryConverter(response.body()).toTenderHistoryList());
                }
            }
        });
        return command;
    }

    public void requestTenderHistory(String company_id, int page) {
        this.buildTenderHistoryCommand(company_id, page).execute();
    }
}
