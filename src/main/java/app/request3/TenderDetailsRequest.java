/*
 * Fetches one tender's details. requestTenderDetails builds the parameters, wraps them in a
 * TenderDetailCmd with a callback, and executes it. Failures reach the inherited listener
 * unchanged. Successful bodies become TenderDetailsNewData through TenderDetailsConverter, which
 * yields null when the body or its data is missing.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.TenderDetailsNewResult;
import com.belsabex.android.data.ztbiao.TenderDetailsNewData;
import tender.request.TenderDetailCmd;

import retrofit2.Response;

public class TenderDetailsRequest extends BaseHttpRequest<TenderDetailsNewData> {
    private Context context;

    public TenderDetailsRequest(Context context){
        this.context=context;
    }

    /**
     * The request carries a single parameter, tId.
     */
    private RequestParams buildTenderDetailsParams(String tId, String package_id, String tender_id) {
        RequestParams params = new RequestParams();
        params.add("tId",tId);
        return params;
    }

    private HttpCommand buildTenderDetailsCommand(String tId, String package_id, String tender_id) {
        HttpCommand command = new TenderDetailCmd(context,buildTenderDetailsParams(tId,package_id,tender_id));
        command.setCallback(new BaseCallback<TenderDetailsNewResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, code);
                }
            }
            @Override
            public void onSuccess(Response<TenderDetailsNewResult> response) {
                if (mListener != null) {
                    // The listener may receive null when the body or its data is missing.
                    mListener.onSuccess(new TenderDetailsConverter(context,response.body()).toTenderDetails());
                }
            }
        });
        return command;
    }

    public void requestTenderDetails(String tId, String package_id, String tender_id) {
        this.buildTenderDetailsCommand(tId, package_id, tender_id).execute();
    }
}
