package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import retrofit2.Call;

import app.net.RequestSigner;

public class SupplyListCmd extends BaseHttpCmdJava {
    public SupplyListCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        String time = String.valueOf(new Date().getTime() / 1000);
        // The signed method name is lowercase "supplylist", while the service method is
        // getSupplyList. These are separate strings, so renaming one leaves the other unchanged.
        return getApiService().getSupplyList(
                getParams().getParentParams(),
                RequestSigner.sign("bid", "supplylist", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", time),
                time);

    }
}
