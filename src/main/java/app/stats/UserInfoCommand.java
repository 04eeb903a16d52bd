/*
 * Issues the signed user/getAllInFoByUserId call through getAllInfoByUserId: the caller's params,
 * a signature from RequestSigner.sign, and the timestamp used to make it.
 */
package app.stats;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取用户信息 登录之后基础信息: user/getAllInFoByUserId.
 */
public class UserInfoCommand extends BaseHttpCmdJava {

    public UserInfoCommand(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Seconds since the epoch, truncated; the action string signed below keeps its own
        // spelling, which differs from the method name.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getAllInfoByUserId(getParams().getParentParams(),
                RequestSigner.sign("user", "getAllInFoByUserId", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
