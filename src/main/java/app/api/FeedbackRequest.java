/*
 * Sends user feedback. On success the raw Retrofit response goes to the listener without any
 * mapping, because the request is typed on Object. Failures forward the message and code
 * unchanged.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;

import retrofit2.Response;
import app.stats.FeedbackCommand;

/**
 * Posts user feedback. type is always "app_belsabex"; callers supply only the text and a contact
 * phone.
 */
public class FeedbackRequest extends BaseHttpRequest<Object> {
    private final Context context;

    public FeedbackRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String feedback, String contactPhone) {
        RequestParams params = new RequestParams();
        params.add("contactPhone", contactPhone);
        params.add("feedback", feedback);
        params.add("type", "app_belsabex");
        return params;
    }

    private HttpCommand buildCommand(String feedback, String contactPhone) {
        HttpCommand command = new FeedbackCommand(context, buildParams(feedback, contactPhone));
        // The callback is raw-typed, so onSuccess receives an untyped Response and hands it on as
        // the result object.
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String errorMessage, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    // The listener gets the whole Response, status and body included, rather than
                    // a parsed model.
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    /**
     * The feedback text comes first and the phone second, the same order buildParams expects.
     */
    public void send(String feedback, String contactPhone) {
        buildCommand(feedback, contactPhone).execute();
    }
}
