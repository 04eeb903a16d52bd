/*
 * Sends invoice details from an EditInvoiceParameterBean through SupplyInvoiceCmd, together with
 * the company id held in UserPrefsStore. Each bean field maps to one form key, except id_info,
 * which Gson serializes to JSON text. The callback is raw-typed, so on success the listener gets
 * the whole Retrofit Response, not a converted bean. Failures pass the message and code through.
 */
package app.request2;

import android.content.Context;

import app.command.SupplyInvoiceCmd;
import app.session.UserPrefsStore;
import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpCommand;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.callbacks.BaseCallback;
import com.belsabex.android.quick_bidding.bean.EditInvoiceParameterBean;

import retrofit2.Response;

public class EditInvoiceRequest extends BaseHttpRequest<Object> {
    private Context context;

    public EditInvoiceRequest(Context context) {
        this.context = context;
    }
    private RequestParams createParams(EditInvoiceParameterBean editInvoiceParameterBean){
        RequestParams params = new RequestParams();
        // The company id is read from the stored prefs when params are built, not taken from the
        // bean, so the bean cannot choose which company is sent.
        params.add("company_id", UserPrefsStore.getInstance(context).getCompanyId());
        // Gson writes id_info as a single JSON string, so a structured value fits in one form
        // field.
        params.add("id_info", new Gson().toJson(editInvoiceParameterBean.getId_info()));
        params.add("invoice_type", editInvoiceParameterBean.getInvoice_type());
        params.add("invoice_title", editInvoiceParameterBean.getInvoice_title());
        params.add("taxpayer_identity_number", editInvoiceParameterBean.getTaxpayer_identity_number());
        params.add("bank_deposit", editInvoiceParameterBean.getBank_deposit());
        params.add("bank_account", editInvoiceParameterBean.getBank_account());
        params.add("register_address", editInvoiceParameterBean.getRegister_address());
        params.add("register_phone", editInvoiceParameterBean.getRegister_phone());
        params.add("province", editInvoiceParameterBean.getProvince());
        params.add("province_code", editInvoiceParameterBean.getProvince_code());
        params.add("city", editInvoiceParameterBean.getCity());
        params.add("city_code", editInvoiceParameterBean.getCity_code());
        params.add("area", editInvoiceParameterBean.getArea());
        params.add("area_code", editInvoiceParameterBean.getArea_code());
        params.add("receive_address", editInvoiceParameterBean.getReceive_address());
        params.add("receiver", editInvoiceParameterBean.getReceiver());
        // The key receiver_phone is filled from getRecive_phone; if either name is changed, this
        // pairing must be kept.
        params.add("receiver_phone", editInvoiceParameterBean.getRecive_phone());
        return params;

    }
    private HttpCommand createCommand(EditInvoiceParameterBean editInvoiceParameterBean){
        HttpCommand httpCommand = new SupplyInvoiceCmd(context,createParams(editInvoiceParameterBean));
        httpCommand.setCallback(new BaseCallback() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null)
                    mListener.onFailed(errorMsg, errorCode);
            }

            @Override
            public void onSuccess(Response response) {
                if (mListener != null) {
                    // The raw Response is passed on, so the listener has to read the status and
                    // body itself.
                    mListener.onSuccess(response);
                }
            }
        });
        return httpCommand;
    }
    public void request(EditInvoiceParameterBean editInvoiceParameterBean){
        createCommand(editInvoiceParameterBean).execute();
    }
}
