/*
 * Creates the manage/bannerListApi call through getBannerList. Unlike most commands here it sends
 * the child params, together with a RequestSigner signature and the timestamp.
 */
package app.command;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取banner列表: manage/bannerListApi.
 */
public class BannerListCommand extends BaseHttpCmdJava {

    public BannerListCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Whole seconds, computed once per call so the signature and the timestamp argument always
        // agree.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getBannerList(getParams().getChildParams(),
                RequestSigner.sign("manage", "bannerListApi", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
