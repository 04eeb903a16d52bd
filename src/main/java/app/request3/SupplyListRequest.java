/*
 * Fetches one page of suppliers, ten per page, filtered by company name, province, city and
 * product, with order_type passed through. buyer_grade comes from the stored user preferences and
 * defaults to "1" when none is saved. requestSupplyList builds the parameters, wraps them in a
 * SupplyListCmd with a callback, and executes it. Failures go straight to the inherited listener,
 * and successful bodies are converted by SupplyListConverter first.
 */
package app.request3;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.ztbiao.SupplylistResult;
import com.belsabex.android.data.ztbiao.SupplyListData;
import tender.request.SupplyListCmd;
import app.session.UserPrefsStore;

import java.util.List;

import retrofit2.Response;

public class SupplyListRequest extends BaseHttpRequest<List<SupplyListData>> {
    private Context context;

    public SupplyListRequest(Context context) {
        this.context = context;
    }

    private RequestParams buildSupplyParams(String company_name, String province_code, String city_code, String order_type, int p, String product_id) {
        RequestParams params = new RequestParams();
        params.add("limit", "10");
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to "1". The stored
        // grade is read once for the check and again for the value.
        params.add("buyer_grade",
                TextUtils.isEmpty(UserPrefsStore.getInstance(context).getBuyerGrade()) ? "1" : UserPrefsStore.getInstance(context).getBuyerGrade());
        params.add("company_name", company_name);
        params.add("province_code", province_code);
        params.add("city_code", city_code);
        params.add("product_id", product_id);
        // product_name is always sent as an empty string, while product_id carries the caller's
        // value.
        params.add("product_name", "");
        params.add("order_type", order_type);
        // The int p is turned into text by concatenation, e.g. 3 becomes "3".
        params.add("p", p + "");
        return params;
    }

    private HttpCommand buildSupplyCommand(String company_name, String province_code, String city_code, String order_type, int p, String product_id) {
        HttpCommand command = new SupplyListCmd(context, buildSupplyParams(company_name, province_code, city_code, order_type, p, product_id));
        command.setCallback(new BaseCallback<SupplylistResult>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, code);
                }
            }

            @Override
            public void onSuccess(Response<SupplylistResult> response) {

                if (mListener != null) {
                    // The listener receives null when the body or its nested list is missing.
                    mListener.onSuccess(new SupplyListConverter(response.body()).toSupplyList());
                }
            }
        });
        return command;
    }

    public void requestSupplyList(String company_name, String province_code, String city_code, String order_type, int p, String product_id) {
        this.buildSupplyCommand(company_name, province_code, city_code, order_type, p, product_id).execute();
    }
}
