/*
 * Supplies BaseHttpCmdJava with the Retrofit call for the buyer's tender list, sending the parent
 * request parameters together with a fresh signature and timestamp.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 采购商阳光招采列表(报价成功/失败、执行中、成交中、合同完结): bid/buyerTenderList.
 */
public class BuyerTenderListCommand extends BaseHttpCmdJava {

    public BuyerTenderListCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Integer division drops the milliseconds, e.g. 1234567 ms gives "1234"; the signature and
        // the call share this string.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getBuyerTenderList(getParams().getParentParams(),
                RequestSigner.sign("bid", "buyerTenderList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
