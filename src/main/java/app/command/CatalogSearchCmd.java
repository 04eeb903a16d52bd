/*
 * Creates the manage/catalogSearch call through searchCatalog. The parent params are forwarded
 * together with a RequestSigner signature for module manage, version V1 and the timestamp.
 */
package app.command;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取关联品牌列表: manage/catalogSearch.
 */
public class CatalogSearchCmd extends BaseHttpCmdJava {

    public CatalogSearchCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, taken once so that the signed value and the sent value are the
        // same.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().searchCatalog(getParams().getParentParams(),
                RequestSigner.sign("manage", "catalogSearch", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
