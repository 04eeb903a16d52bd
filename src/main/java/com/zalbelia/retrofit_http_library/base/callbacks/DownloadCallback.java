/*
 * Callback for raw ResponseBody downloads: an HTTP 200 response reaches onSuccess unparsed, and
 * any other status goes to onFailed with the status itself as the code, e.g. 404.
 */
package com.zalbelia.retrofit_http_library.base.callbacks;

import okhttp3.ResponseBody;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class DownloadCallback implements Callback<ResponseBody> {

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Transport failures use the negative code -1001, apart from the HTTP statuses passed on
        // below.
        onFailed("请求失败", -1001);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> result) {
        if (result.code() == HttpURLConnection.HTTP_OK && result.isSuccessful()) {
            onSuccess(result);
        } else {
            onFailed("请求失败", result.code());
        }
    }

    /**
     * 请求成功时回调
     */
    public abstract void onSuccess(Response<ResponseBody> data);

    /**
     * 请求失败时回调
     *
     * @param failMsg    错误提示
     * @param failedCode 错误码
     */
    public abstract void onFailed(String failMsg, int failedCode);
}
