/*
 * Requests index info for a role type: send adds the given role_type and the stored company id,
 * runs an InquiryBackIndexCommand, and passes the success body through
 * InquiryBackIndexInfoConverter before it reaches the listener. Failures reach the listener as the
 * error message and HTTP code.
 */
package app.request2;

import android.content.Context;

import app.command.InquiryBackIndexCommand;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.InquiryBackIndexInfoResult;
import com.belsabex.android.data.user.InquiryBackIndexInfoData;

import retrofit2.Response;

public class InquiryBackIndexRequest extends BaseHttpRequest<InquiryBackIndexInfoData> {
    private Context context;

    public InquiryBackIndexRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String role_type) {
        RequestParams params = new RequestParams();
        // role_type is sent as given, while company_id always comes from UserPrefsStore, so
        // callers cannot query another company here.
        params.add("role_type", role_type);
        params.add("company_id", UserPrefsStore.getInstance(context).getCompanyId());
        return params;
    }

    private HttpCommand createCommand(String role_type) {
        RequestParams params = buildParams(role_type);
        HttpCommand httpCommand = new InquiryBackIndexCommand(context, params);
        httpCommand.setCallback(new BaseCallback<InquiryBackIndexInfoResult>() {
            @Override
            public void onSuccess(Response<InquiryBackIndexInfoResult> response) {
                if (mListener != null) {
                    // The listener receives whatever InquiryBackIndexInfoConverter makes of the
                    // body, typed as InquiryBackIndexInfoData.
                    mListener.onSuccess(new InquiryBackIndexInfoConverter(response.body()).toData());
                }
            }

            @Override
            public void onFailed(String errorMsg, int httpCode) {
                if (mListener != null) {
                    // The error is passed on unchanged; nothing is retried or logged here.
                    mListener.onFailed(errorMsg, httpCode);
                }
            }
        });
        return httpCommand;
    }

    public void send(String role_type) {
        createCommand(role_type).execute();
    }
}
