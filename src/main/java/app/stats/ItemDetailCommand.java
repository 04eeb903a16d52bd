/*
 * Issues the signed stats/itemDetail call: getCall sends the caller's params, a signature from
 * RequestSigner.sign, and the timestamp used to make it.
 */
package app.stats;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取项目详情: stats/itemDetail.
 */
public class ItemDetailCommand extends BaseHttpCmdJava {

    public ItemDetailCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, truncated from milliseconds; this one string feeds both the signature and
        // the timestamp argument.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getItemDetail(getParams().getParentParams(),
                RequestSigner.sign("stats", "itemDetail", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
