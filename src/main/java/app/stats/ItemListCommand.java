/*
 * Issues the signed stats/itemList call: getCall sends the caller's params, a signature from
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
 * 获取项目列表: stats/itemList.
 */
public class ItemListCommand extends BaseHttpCmdJava {

    public ItemListCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, truncated (1234567890 ms gives "1234567"); the same string is
        // signed and sent.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getItemList(getParams().getParentParams(),
                RequestSigner.sign("stats", "itemList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
