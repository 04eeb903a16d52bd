/*
 * Sends a company record to the server as one JSON string and gives the listener the new company's
 * id. send builds the parameters from the bean, wraps them in a command with a callback, and
 * executes it. On success the callback maps the response through AddCompanyMapper; on failure it
 * passes the message and code on unchanged. The listener is inherited from the base request class
 * and may be unset, in which case results are dropped.
 */
package app.api;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.zalbelia.retrofit_http_library.models.user.AddCompanyPostResult;
import com.belsabex.android.data.CompanyBean;
import com.belsabex.android.data.ztbiao.AddCompanyData;
import com.belsabex.android.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;
import app.command2.AddCompanyPostCommand;

public class AddCompanyRequest extends BaseHttpRequest<AddCompanyData> {
    /**
     * Kept only so each send can construct its command.
     */
    private Context context;

    public AddCompanyRequest(Context context) {
        this.context = context;
    }

    /**
     * Gathers the bean's fields into one map, serialises it with Gson and sends it under the
     * single key data, so the server gets one JSON object rather than separate form fields.
     */
    private RequestParams buildParams(CompanyBean bean) {
        RequestParams params = new RequestParams();
        Map<String, Object> map = new HashMap<>();

        map.put("user_id", bean.getUser_id());
        map.put("company_name", bean.getCompany_name());
        map.put("funds", bean.getFunds());
        map.put("logo", bean.getLogo());
        map.put("size", bean.getSize());
        map.put("company_type", bean.getCompany_type());
        map.put("taxpayer_type", bean.getTaxpayer_type());
        map.put("business_volume", bean.getBusiness_volume());
        map.put("company_phone", bean.getCompany_phone());
        map.put("province", bean.getProvince());
        map.put("province_code", bean.getProvince_code());
        map.put("city", bean.getCity());
        map.put("city_code", bean.getCity_code());
        map.put("area", bean.getArea());
        map.put("area_code", bean.getArea_code());
        map.put("detail_address", bean.getDetail_address());
        map.put("corporation", bean.getCorporation());
        map.put("credit_code", bean.getCredit_code());
        map.put("business_licence_src", bean.getBusiness_licence_src());
        map.put("legal_front", bean.getLegal_front());
        map.put("legal_back", bean.getLegal_back());
        map.put("operator_front", bean.getOperator_front());
        map.put("operator_back", bean.getOperator_back());
        // The version is always the string 1, whatever the bean holds.
        map.put("version", "1");
        map.put("invoice_type", bean.getInvoice_type());
        // List fields are added only when non-null and non-empty, so an empty list is left out of
        // the JSON. Scalar fields above are put even when null.
        if (bean.getScope_operation() != null && bean.getScope_operation().size() >0) map.put("scope_operation", bean.getScope_operation());
        if (bean.getProduct_id() != null && bean.getProduct_id().size()>0) map.put("product_id", bean.getProduct_id());
        map.put("bank_permit_src", bean.getBank_permit_src());
        map.put("company_id", bean.getCompany_id());
        if ( bean.getQualificationsSrc() != null && bean.getQualificationsSrc().size()> 0) {
            map.put("qualifications_src", bean.getQualificationsSrc());
        }

        // The map is serialised here, so the JSON is fixed when the parameters are built; later
        // changes to the bean are not sent.
        params.putParams("data", new Gson().toJson(map));
        // A second fixed parameter, whose name and value are the same literal, goes with the data.
        params.putParams("internal_use_token_texdf", "internal_use_token_texdf");

        // Both the parameter object and the raw map are logged as JSON, and that includes every
        // company field.
        LogUtils.logInfo("-----", new Gson().toJson(params));
        LogUtils.logInfo("-----",new Gson().toJson(map));
        return params;
    }

    private HttpCommand buildCommand(CompanyBean bean) {
        HttpCommand command = new AddCompanyPostCommand(context, buildParams(bean));
        command.setCallback(new BaseCallback<AddCompanyPostResult>() {
            @Override
            public void onFailed(String errorMessage, int code) {
                if (mListener != null) {
                    mListener.onFailed(errorMessage, code);
                }
            }

            @Override
            public void onSuccess(Response<AddCompanyPostResult> response) {
                if (mListener != null) {
                    // A null body is mapped to null data and is reported through onSuccess, not as
                    // a failure.
                    mListener.onSuccess(new AddCompanyMapper(response.body()).convert());
                }
            }
        });
        return command;
    }

    /**
     * Each call builds a fresh command, so one request object can send several beans, all
     * reporting to the same listener.
     */
    public void send(CompanyBean bean) {
        buildCommand(bean).execute();
    }
}
