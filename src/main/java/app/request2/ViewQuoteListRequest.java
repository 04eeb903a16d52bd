/*
 * Fetches the quotes for one inquiry by sending an inquiry id, company id and sort value through
 * ViewQuoteListCmd. ViewQuoteListConverter turns the body into ViewQuoteListData for the listener.
 * Here the company id comes from the caller rather than from UserPrefsStore as in the invoice and
 * log requests, so the caller chooses which company's view is asked for. Each request call builds
 * a new command, and failures pass through as message and code.
 */
package app.request2;

import android.content.Context;

import app.command.ViewQuoteListCmd;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.ViewQuoteListResult;
import com.belsabex.android.data.ViewQuoteListData;

import retrofit2.Response;

public class ViewQuoteListRequest extends BaseHttpRequest<ViewQuoteListData> {
    private Context context;

    public ViewQuoteListRequest(Context context) {
        this.context = context;
    }
    /**
     * The three strings are added under their keys exactly as given; the sort value is not checked
     * here.
     */
    private RequestParams createParams(String inquiry_id,String company_id,String sort){
        RequestParams params = new RequestParams();
        params.add("inquiry_id", inquiry_id);
        params.add("company_id", company_id);
        params.add("sort", sort);
        return params;

    }
    private HttpCommand createCommand(String inquiry_id,String company_id,String sort){
        HttpCommand httpCommand = new ViewQuoteListCmd(context,createParams(inquiry_id,company_id,sort));
        httpCommand.setCallback(new BaseCallback<ViewQuoteListResult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(errorMsg, errorCode);
            }

            @Override
            public void onSuccess(Response<ViewQuoteListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new ViewQuoteListConverter(response.body()).toData());
                }
            }
        });
        return httpCommand;
    }
    public void request(String inquiry_id,String company_id,String sort){
        createCommand(inquiry_id,company_id,sort).execute();
    }
}
