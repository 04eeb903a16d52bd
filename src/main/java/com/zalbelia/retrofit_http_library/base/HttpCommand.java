/*
 * Holds the state that all commands share: the callback for responses, the Retrofit instance, the
 * verification flag, and a default client from JavaRetrofitClient. Subclasses provide execute and
 * cancel.
 */
package com.zalbelia.retrofit_http_library.base;

import android.content.Context;

import com.zalbelia.retrofit_http_library.base.retrofit_client.JavaRetrofitClient;

import retrofit2.Callback;
import retrofit2.Retrofit;

public abstract class HttpCommand<T> {
    /**
     * Key under which the subclasses' getParams methods store the API version in the parent
     * params.
     */
    protected static final String KEY_VERSION = "version";
    public Callback<T> mCallback;
    private boolean needVerify;
    public Retrofit retrofit;

    public abstract void cancel();

    public abstract void execute();

    /**
     * Default client; subclasses override it to choose another Retrofit client.
     */
    public Retrofit getRetrofit(Context context) {
        return JavaRetrofitClient.getRetrofit(context);
    }

    public boolean isNeedVerify() {
        return this.needVerify;
    }

    public void setCallback(Callback<T> callback) {
        this.mCallback = callback;
    }

    public void setNeedVerify(boolean needVerify) {
        this.needVerify = needVerify;
    }
}
