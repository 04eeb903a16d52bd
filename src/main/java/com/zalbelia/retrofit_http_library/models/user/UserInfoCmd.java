/*
 * Builds the Retrofit call that fetches user info by user id, signing each request with the
 * current time in seconds and forwarding the parent parameters held by RequestParams.
 */
package com.zalbelia.retrofit_http_library.models.user;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.BaseHttpCmdJava;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import java.util.Date;

import retrofit2.Call;

import app.net.RequestSigner;

public class UserInfoCmd extends BaseHttpCmdJava {
    public static final String COMPANY_ID="company_id";
    public static final String KEY_USER_ID="user_id";

    public UserInfoCmd(Context context, RequestParams params) {
        super(context, params);
    }

    @Override
    protected Call<?> getCall() {
        // current time in seconds, passed both to the signer and to the request
        String ts = String.valueOf(new Date().getTime()/1000);
        // Reusing the one ts keeps the signed value and the sent value identical even if the
        // second ticks over between calls; integer division drops milliseconds, so 1234567 ms
        // gives "1234".
        return getApiService().getUserInfoByUserId(getParams().getParentParams(), RequestSigner.sign("user", "getUserInFoByUserId", "V1", "YOUR_APP_KEY", "YOUR_APP_SECRET", ts),ts);
    }
}
