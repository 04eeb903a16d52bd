/*
 * Creates the bid/upFileInfo call through getUpFileInfo. The parent params are sent with a
 * signature over module bid, action upFileInfo and version V1, along with the timestamp.
 */
package app.api.cmd;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 编辑获取文件信息: bid/upFileInfo.
 */
public class UpFileInfoCmd extends BaseHttpCmdJava {

    public UpFileInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole epoch seconds, shared between the signature and the timestamp argument so the two
        // always match.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getUpFileInfo(getParams().getParentParams(),
                RequestSigner.sign("bid", "upFileInfo", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
