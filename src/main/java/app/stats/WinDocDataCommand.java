/*
 * Issues the signed bid/winDocData call: getCall sends the caller's params, a signature from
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
 * 中标信息编辑-获取文件信息: bid/winDocData.
 */
public class WinDocDataCommand extends BaseHttpCmdJava {

    public WinDocDataCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, truncated from milliseconds; one string is both signed and sent, so the
        // two always match.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getWinDocData(getParams().getParentParams(),
                RequestSigner.sign("bid", "winDocData", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
