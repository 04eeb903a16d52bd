package com.zalbelia.retrofit_http_library.base.retrofit_client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalbelia.retrofit_http_library.base.OkHttpFactory;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.base.converter.JsonConverterCpsFactory;

import retrofit2.Retrofit;

/**
 * The Retrofit of the commands on the upload host (group1/...), built once on OkHttpFactory's
 * shared client.
 */
public class ApplyRetrofitClient {
    private static volatile Retrofit retrofit;

    public static Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            synchronized (ApplyRetrofitClient.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(ServerAddress.getJavaUploadBaseUrl())
                            .client(OkHttpFactory.getOkHttpClient(context))
                            .addConverterFactory(JsonConverterCpsFactory.create())
                            // answers reach the screens on the main thread, as Retrofit does by itself on a device
                            .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                            .build();
                }
            }
        }
        return retrofit;
    }
}
