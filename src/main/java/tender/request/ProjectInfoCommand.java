/*
 * Supplies BaseHttpCmdJava with the Retrofit call that loads project information by id, sending
 * the parent request parameters with a fresh signature and timestamp.
 */
package tender.request;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 根据id获取项目信息: bid/getProjectInfoById.
 */
public class ProjectInfoCommand extends BaseHttpCmdJava {

    public ProjectInfoCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Integer division truncates, e.g. 1234567 ms gives "1234"; this value is both signed and
        // sent.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getProjectInfoById(getParams().getParentParams(),
                RequestSigner.sign("bid", "getProjectInfoById", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
