/*
 * Sends apply_id and type through AffirmFeeCmd and reports the outcome to the inherited mListener.
 * A failure passes the message and code on unchanged. A success passes on the body converted by
 * AffirmFeeConverter, which is null when the body or its data is missing. Each request call builds
 * and runs a fresh command.
 */
package request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.contract.AffirmFeeResult;
import com.belsabex.android.data.contract.AffirmFeeData;

import app.api.cmd.AffirmFeeCmd;

import retrofit2.Response;

/**
 * Loads the fees of one bid application for review (bid/affirmFee) and gives the listener the
 * converted AffirmFeeData.
 */
public class AffirmFeeRequest extends BaseHttpRequest<AffirmFeeData> {
    private Context context;

    public AffirmFeeRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String applyId, String type) {
        RequestParams requestParams = new RequestParams();
        // Both keys are added on every request, whatever their values.
        requestParams.add("apply_id", applyId);
        requestParams.add("type", type);
        return requestParams;
    }

    private HttpCommand buildCommand(String applyId, String type) {
        HttpCommand command = new AffirmFeeCmd(context, buildParams(applyId, type));
        command.setCallback(new BaseCallback<AffirmFeeResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // When no listener is set, the outcome is discarded.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<AffirmFeeResult> response) {
                if (mListener != null) {
                    // The conversion happens in the callback, and onSuccess can receive null, so
                    // listeners must check for it.
                    mListener.onSuccess(new AffirmFeeConverter(response.body()).toData());
                }
            }
        });
        return command;
    }

    public void request(String applyId, String type) {
        buildCommand(applyId, type).execute();
    }
}
