/*
 * Dispatches Retrofit results carrying a CommonBaseHttpResult: HTTP 200 with body code 2000 goes
 * to onSuccess, any other body code is passed through to onFailed with the body's getMessage text,
 * and non-200 responses report -1000.
 */
package com.zalbelia.retrofit_http_library.base.callbacks;

import com.zalbelia.retrofit_http_library.base.CommonBaseHttpResult;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CommonCallback<T extends CommonBaseHttpResult> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Transport failures report -1001, distinct from the -1000 used for a non-200 HTTP
        // response.
        onFailed("请求失败", -1001);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> result) {
        if (result.code() == HttpURLConnection.HTTP_OK && result.isSuccessful()) {
            if (result.body().getCode() == 2000) {
                onSuccess(result);
            } else {
                onFailed(result.body().getMessage(), result.body().getCode());
            }
        } else {
            onFailed("请求失败", -1000);
        }
    }

    /**
     * 请求成功时回调
     */
    public abstract void onSuccess(Response<T> data);

    /**
     * 请求失败时回调
     *
     * @param failMsg    错误提示
     * @param failedCode 错误码
     */
    public abstract void onFailed(String failMsg, int failedCode);
}
