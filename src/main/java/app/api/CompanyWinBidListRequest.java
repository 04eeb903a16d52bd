/*
 * Fetches one page of tender notices matching a tender name and notice type. loadWinBidList builds
 * a new command from those values and executes it. The callback passes the body converted by
 * CompanyWinBidListConverter to the listener, or forwards the failure message and code.
 */
package app.api;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.CompanyWinBidListResult;
import com.belsabex.android.data.ztbiao.CompanyWinBidListData;

import retrofit2.Response;

import tender.request.CompanyWinBidListCommand;

public class CompanyWinBidListRequest extends BaseHttpRequest<CompanyWinBidListData> {

    /**
     * search is always sent empty and the page size is fixed at 10.
     */
    private RequestParams buildParams(String tenderName, String page, String noticeType) {
        RequestParams params = new RequestParams();
        params.add("search", "");
        params.add("p", page);
        params.add("limit", "10");
        // notice_type and tender_name are sent exactly as given, with no empty or null check here.
        params.add("notice_type", noticeType);
        params.add("tender_name", tenderName);

        return params;
    }


    private Context context;

    public CompanyWinBidListRequest(Context context) {
        this.context = context;
    }

    private HttpCommand buildCommand(String tenderName, String page, String noticeType) {
        HttpCommand httpCommand = new CompanyWinBidListCommand(context, buildParams(tenderName, page, noticeType));
        httpCommand.setCallback(new BaseCallback<CompanyWinBidListResult>() {
            @Override
            public void onSuccess(Response<CompanyWinBidListResult> response) {
                if (mListener != null) {
                    // On success the listener gets null when the body or its data part is missing.
                    mListener.onSuccess(new CompanyWinBidListConverter(response.body()).convert());
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }
        });
        return httpCommand;
    }

    /**
     * Each call builds and executes its own command, so fetching another page takes another call
     * with the next page value.
     */
    public void loadWinBidList(String tenderName, String page, String noticeType) {
        buildCommand(tenderName, page, noticeType).execute();
    }

}
