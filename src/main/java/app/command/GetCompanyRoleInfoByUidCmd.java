/*
 * Supplies the Retrofit call for user/getCompanyRoleInfoByUid. The request's parent parameter map
 * goes to the API service with a signature built for the user module and the matching seconds
 * timestamp.
 */
package app.command;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import app.net.RequestSigner;
import retrofit2.Call;

/**
 * 获取企业信息: user/getCompanyRoleInfoByUid.
 */
public class GetCompanyRoleInfoByUidCmd extends BaseHttpCmdJava {

    public GetCompanyRoleInfoByUidCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // Integer division drops the milliseconds, e.g. 12345 ms gives "12"; computing it once
        // keeps the signed and the sent timestamp identical.
        String ts = String.valueOf(new Date().getTime() / 1000);
        return getApiService().getCompanyRoleInfoByUid(getParams().getParentParams(),
                RequestSigner.sign("user", "getCompanyRoleInfoByUid", "V1", "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", ts), ts);
    }
}
