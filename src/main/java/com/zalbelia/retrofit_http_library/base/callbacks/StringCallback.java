/*
 * Judges a response by its body's toString text: HTTP 200 reaches onSuccess unless that text is
 * empty or equals one fixed error message, in which case the text itself goes to onFailed with
 * -1000.
 */
package com.zalbelia.retrofit_http_library.base.callbacks;

import android.text.TextUtils;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class StringCallback<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailed("请求失败", -1001);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> result) {
        if (result.code() == HttpURLConnection.HTTP_OK && result.isSuccessful()) {
            if (result.body().toString().equals("未知异常！") || TextUtils.isEmpty(result.body().toString())) {
                onFailed(result.body().toString(), -1000);
            } else {
                onSuccess(result);
            }
        } else {
            // A non-200 HTTP response reports -1001 here, the same code as a transport failure.
            onFailed("请求失败", -1001);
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
