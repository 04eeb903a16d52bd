/*
 * Turns Retrofit results carrying a BaseHttpResult into two hooks: onSuccess only for HTTP 200
 * with body code 2000, otherwise onFailed with a message and code, -1001 for transport failures
 * and -1000 for HTTP-level ones.
 */
package com.zalbelia.retrofit_http_library.base.callbacks;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T extends BaseHttpResult> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed("网络请求失败", -1001);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> result) {
        if (result == null) return;
        // Both checks together accept exactly 200, so a 204 response also reports -1000.
        if (result.code() == HttpURLConnection.HTTP_OK && result.isSuccessful()) {
            if (result.body() == null)
                onFailed("请求失败", -1000);
            else {
                int code = result.body().getCode();
                if (code == 2000) {
                    onSuccess(result);
                } else {
                    // Concatenating with "" turns a null message into the text "null", so onFailed
                    // never receives null here.
                    onFailed("" + result.body().getMsg(), code);
                }
            }
        } else {
            onFailed("网络请求失败", -1000);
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
