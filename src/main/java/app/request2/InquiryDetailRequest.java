/*
 * Fetches one inquiry's detail for the stored company, either without an admin flag (send) or with
 * one (sendAdmin). Both paths share createCommand, which builds the parameters, runs an
 * InquiryDetailCommand and converts a success body with InquiryDetailConverter before handing it
 * to the listener.
 */
package app.request2;

import android.content.Context;

import app.command.InquiryDetailCommand;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.InquiryDetailResult;
import com.belsabex.android.data.InquiryDetailData;

import retrofit2.Response;

public class InquiryDetailRequest extends BaseHttpRequest<InquiryDetailData> {
    private Context context;

    public InquiryDetailRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildParams(String inquiry_id, String isAdmin) {
        RequestParams params = new RequestParams();
        params.add("company_id", UserPrefsStore.getInstance(context).getCompanyId());
        params.add("inquiry_id", inquiry_id);
        // is_app is always "1", even when the admin flag is also sent.
        params.add("is_app", "1");
        //        可选参数，用于判断是管理端请求，还是app端请求
        if (!"0".equals(isAdmin)) {
            params.add("is_admin", isAdmin);
        }
        return params;
    }

    private HttpCommand createCommand(String inquiry_id, String isAdmin) {
        RequestParams params = buildParams(inquiry_id, isAdmin);
        HttpCommand httpCommand = new InquiryDetailCommand(context, params);
        httpCommand.setCallback(new BaseCallback<InquiryDetailResult>() {
            @Override
            public void onSuccess(Response<InquiryDetailResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new InquiryDetailConverter(response.body()).toData());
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
        createCommand(inquiry_id, "0").execute();
    }

    /**
     * Passing "0" here behaves exactly like send.
     */
    public void sendAdmin(String inquiry_id, String isAdmin) {
        createCommand(inquiry_id, isAdmin).execute();
    }
}
