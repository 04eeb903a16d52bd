/*
 * Issues the signed stats/itemTenderList call through getItemTenderList: the caller's params, a
 * signature from RequestSigner.sign, and the timestamp used to make it.
 */
package app.stats;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取项目招标-根据itemId: stats/itemTenderList.
 */
public class ProjectItemTenderListCommand extends BaseHttpCmdJava {

    public ProjectItemTenderListCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, truncated from milliseconds; read once so the signature and the sent
        // timestamp match.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getItemTenderList(getParams().getParentParams(),
                RequestSigner.sign("stats", "itemTenderList", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
