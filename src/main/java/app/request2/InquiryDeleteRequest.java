/*
 * Sends an inquiry_id and the stored company id through a DeleteInquiryCmd and reports back
 * through the listener. No converter is used: the raw Response itself is handed to the listener as
 * the success value, which is why the request is typed on Object.
 */
package app.request2;

import android.content.Context;

import app.command.DeleteInquiryCmd;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;

public class InquiryDeleteRequest extends BaseHttpRequest<Object> {
    private Context context;

    public InquiryDeleteRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String inquiry_id) {
        RequestParams params = new RequestParams();
        params.add("inquiry_id", inquiry_id);
        params.add("company_id", UserPrefsStore.getInstance(context).getCompanyId());
        return params;
    }

    private HttpCommand createCommand(String inquiry_id) {
        RequestParams params = buildParams(inquiry_id);
        HttpCommand httpCommand = new DeleteInquiryCmd(context, params);
        // A raw BaseCallback lets the untyped Response be passed to a listener expecting Object;
        // callers that need the body must read it from that Response.
        httpCommand.setCallback(new BaseCallback() {
            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }

            @Override
            public void onFailed(String errorMsg, int httpCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, httpCode);
                }
            }
        });
        return httpCommand;
    }

    public void send(String inquiry_id) {
        createCommand(inquiry_id).execute();
    }
}
