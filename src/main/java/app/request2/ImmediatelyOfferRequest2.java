/*
 * Submits an edited quote. submit copies the offer's fields into a map, serializes the map with
 * Gson into one JSON string under data, adds the quote id beside it, and runs EditQuoteCmd. The
 * callback is untyped, so on success the whole Response goes to the inherited listener without
 * mapping. Failures pass through with their message and code.
 */
package app.request2;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.belsabex.android.data.ImmediatelyOfferData;

import java.util.HashMap;

import app.command.EditQuoteCmd;

import retrofit2.Response;

public class ImmediatelyOfferRequest2 extends BaseHttpRequest<Object> {


    private Context context;

    public ImmediatelyOfferRequest2(Context context) {
        this.context = context;
    }

    /**
     * offerData must be non-null, because every field is read from it before any command exists.
     */
    private RequestParams buildParams(ImmediatelyOfferData offerData,String quoteId) {
        RequestParams params = new RequestParams();

        // Each key becomes a field name inside the data JSON, so renaming a key changes what the
        // server receives.
        HashMap<String, Object> data = new HashMap<>();
        data.put("company_id", offerData.getCompany_id());
        data.put("inquiry_id", offerData.getInquiry_id());
        data.put("create_user", offerData.getCreate_user());
        data.put("create_role", offerData.getCreate_role());
        data.put("inquiry_goods_id", offerData.getInquiry_goods_id());
        data.put("first_category_id", offerData.getFirst_category_id());
        data.put("parent_category_id", offerData.getParent_category_id());
        data.put("category_id", offerData.getCategory_id());
        data.put("product_name", offerData.getProduct_name());
        data.put("brand_id", offerData.getBrand_id());
        data.put("brand_name", offerData.getBrand_name());
        data.put("spec", offerData.getSpec());
        data.put("unit", offerData.getUnit());
        data.put("describe", offerData.getDescribe());
        data.put("qualifications_src", offerData.getQualifications_src());
        data.put("unit_price", offerData.getUnit_price());
        data.put("free_unit_price", offerData.getFree_unit_price());
        data.put("purchased_amount", offerData.getPurchased_amount());
        data.put("tax", offerData.getTax());
        // The whole map travels as a single string parameter rather than as separate form fields.
        params.add("data", new Gson().toJson(data));

        params.add("quote_id", quoteId);
        return params;
    }

    private HttpCommand buildCommand(ImmediatelyOfferData offerData,String quoteId) {
        RequestParams params = buildParams(offerData,quoteId);
        HttpCommand command = new EditQuoteCmd(context, params);
        // Because the callback is declared without a type argument, onSuccess receives a raw
        // Response.
        command.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    // Listeners get the Response object itself and must read its body on their
                    // own.
                    mListener.onSuccess(response);
                }
            }
        });
        return command;
    }

    public void submit(ImmediatelyOfferData offerData,String quoteId) {
        buildCommand(offerData,quoteId).execute();
    }
}
