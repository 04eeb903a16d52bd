/*
 * Sends one page request for bid notices through ThirdbidListCmd and turns the response body into
 * a list of ThirdbidListData with ThirdbidListConverter. Each call to request builds new params
 * and a new command, so calls are independent. Both outcomes go to mListener from BaseHttpRequest,
 * and are dropped when no listener is set.
 */
package app.request3;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.ThirdbidlistResult;
import com.belsabex.android.data.ztbiao.ThirdbidListData;

import java.util.List;

import retrofit2.Response;
import tender.request.ThirdbidListCmd;

/**
 * Loads one page of third-party bid notices filtered by keyword, type and area
 * (ztbiao/thirdbidlist) and gives the listener the converted list.
 */
public class ThirdbidListRequest extends BaseHttpRequest<List<ThirdbidListData>> {
    private Context context;

    public ThirdbidListRequest(Context context) {
        this.context = context;
    }

    /**
     * type and page go out as decimal strings; the page size is fixed at 10, so page n covers rows
     * 10(n-1)+1 to 10n if pages start at 1.
     */
    private RequestParams buildParams(String keyword, int type, String areaCode, int page) {
        RequestParams requestParams = new RequestParams();
        requestParams.add("keyword", keyword);
        requestParams.add("type", String.valueOf(type));
        requestParams.add("area_code", areaCode);
        requestParams.add("p", String.valueOf(page));
        requestParams.add("limit", "10");
        return requestParams;
    }

    private HttpCommand buildCommand(String keyword, int type, String areaCode, int page) {
        HttpCommand command = new ThirdbidListCmd(context, buildParams(keyword, type, areaCode, page));
        command.setCallback(new BaseCallback<ThirdbidlistResult>() {
            @Override
            public void onFailed(String msg, int code) {
                // Without a listener the failure is dropped.
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<ThirdbidlistResult> response) {
                if (mListener != null) {
                    // The body is converted only when a listener is present; with none the
                    // response is ignored.
                    mListener.onSuccess(new ThirdbidListConverter(response.body()).toThirdbidList());
                }
            }
        });
        return command;
    }

    public void request(String keyword, int type, String areaCode, int page) {
        buildCommand(keyword, type, areaCode, page).execute();
    }
}
