/*
 * Fetches a list of inquiries filtered by keyword, province, city, sort and the fid, pid and cid
 * values, for the stored company. send forwards all nine arguments through createCommand to
 * buildParams, runs an InquiryListForAppCommand and gives the listener an InquiryListForAppData
 * built from the reply's inquiry_list, or null when the reply has no data.
 */
package app.request2;

import android.content.Context;

import app.command.InquiryListForAppCommand;
import app.session.UserPrefsStore;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.common.InquiryListForAppResult;
import com.belsabex.android.data.InquiryListForAppData;

import retrofit2.Response;

public class InquiryListForAppRequest extends BaseHttpRequest<InquiryListForAppData> {

    private Context context;

    public InquiryListForAppRequest(Context context) {
        this.context = context;
    }

    /**
     * Every argument is added under its own key with no checks here, so the caller decides what to
     * pass for filters it does not use.
     */
    private RequestParams buildParams(String p, String keyword, String province_id, String city_id, String sort,
                                      String fid, String pid, String cid, String token_user_id) {
        RequestParams params = new RequestParams();
        params.add("p", p);
        params.add("keyword", keyword);
        params.add("province_id", province_id);
        params.add("city_id", city_id);
        params.add("sort", sort);
        // limit is fixed at "10" and cannot be set by callers.
        params.add("limit", "10");
        // pid is added before fid even though the parameter list puts fid first; the names, not
        // the positions, tie each value to its key.
        params.add("pid", pid);
        params.add("fid", fid);
        params.add("cid", cid);
        // token_user_id comes from the caller, while company_id below is read from UserPrefsStore.
        params.add("token_user_id", token_user_id);
        params.add("company_id", UserPrefsStore.getInstance(context).getCompanyId());//公司ID
        return params;
    }

    private HttpCommand createCommand(String p, String keyword, String province_id, String city_id, String sort,
                                      String fid, String pid, String cid, String token_user_id) {
        RequestParams params = buildParams(p, keyword, province_id, city_id, sort, fid, pid, cid, token_user_id);
        HttpCommand httpCommand = new InquiryListForAppCommand(context, params);
        httpCommand.setCallback(new BaseCallback<InquiryListForAppResult>() {
            @Override
            public void onSuccess(Response<InquiryListForAppResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new InquiryListForAppConverter(response.body()).toData());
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

    public void send(String p, String keyword, String province_id, String city_id, String sort,
                     String fid, String pid, String cid, String token_user_id) {
        createCommand(p, keyword, province_id, city_id, sort, fid, pid, cid, token_user_id).execute();
    }
}
