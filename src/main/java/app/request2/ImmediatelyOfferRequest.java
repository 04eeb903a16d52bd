/*
 * Submits a quote for an inquiry item through AddQuoteCmd. The fields of the ImmediatelyOfferData
 * are gathered into a map and sent as one JSON string under the single key data, unlike the
 * invoice request, which sends separate form fields. On success the listener gets the raw Retrofit
 * Response; on failure it gets the message and code.
 */
package app.request2;

import android.content.Context;

import app.command.AddQuoteCmd;
import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.belsabex.android.data.ImmediatelyOfferData;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ImmediatelyOfferRequest extends BaseHttpRequest<Object> {
    private Context context;

    public ImmediatelyOfferRequest(Context context) {
        this.context = context;
    }
    private RequestParams createParams(ImmediatelyOfferData immediatelyOfferData){
        RequestParams params = new RequestParams();
        // A HashMap keeps no key order, so the fields in the JSON text may not appear in put
        // order. Anything reading it must look fields up by name.
        Map<String, Object> map = new HashMap<String, Object>();
        // Values keep their own types here, so Gson writes each one as a JSON number, string or
        // other value according to what its getter returns. A default Gson leaves out map entries
        // whose value is null.
        map.put("company_id", immediatelyOfferData.getCompany_id());
        map.put("inquiry_id", immediatelyOfferData.getInquiry_id());
        map.put("create_user",immediatelyOfferData.getCreate_user());
        map.put("create_role",immediatelyOfferData.getCreate_role());
        map.put("inquiry_goods_id",immediatelyOfferData.getInquiry_goods_id());
        map.put("first_category_id",immediatelyOfferData.getFirst_category_id());
        map.put("parent_category_id",immediatelyOfferData.getParent_category_id());
        map.put("category_id",immediatelyOfferData.getCategory_id());
        map.put("product_name",immediatelyOfferData.getProduct_name());
        map.put("brand_id",immediatelyOfferData.getBrand_id());
        map.put("brand_name",immediatelyOfferData.getBrand_name());
        map.put("spec",immediatelyOfferData.getSpec());
        map.put("unit",immediatelyOfferData.getUnit());
        map.put("describe",immediatelyOfferData.getDescribe());
        map.put("qualifications_src",immediatelyOfferData.getQualifications_src());
        map.put("unit_price",immediatelyOfferData.getUnit_price());
        map.put("free_unit_price",immediatelyOfferData.getFree_unit_price());
        map.put("purchased_amount",immediatelyOfferData.getPurchased_amount());
        map.put("tax", immediatelyOfferData.getTax());
        // This JSON string is the only parameter added, so the command carries just one field,
        // data.
        params.add("data", new Gson().toJson(map));
        return params;

    }
    private HttpCommand createCommand(ImmediatelyOfferData immediatelyOfferData){
        HttpCommand httpCommand = new AddQuoteCmd(context,createParams(immediatelyOfferData));
        httpCommand.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(errorMsg, errorCode);
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    mListener.onSuccess(response);
                }
            }
        });
        return httpCommand;
    }
    public void request(ImmediatelyOfferData immediatelyOfferData){
        createCommand(immediatelyOfferData).execute();
    }
}
