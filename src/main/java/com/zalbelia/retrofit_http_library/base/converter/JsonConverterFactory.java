/*
 * Retrofit converter factory that parses each response with the Gson adapter for the declared type
 * after optionally stripping a wrapping pair of characters, and sends request arguments as their
 * toString text labelled UTF-8 JSON. No fallback is built in: a body Gson cannot parse makes
 * convert throw, which Retrofit reports through the callback's onFailure.
 */
package com.zalbelia.retrofit_http_library.base.converter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON转换，适用所有的情况（除物流以外）
 */
public class JsonConverterFactory extends Converter.Factory {

    public static JsonConverterFactory create() {
        return new JsonConverterFactory(new Gson());
    }

    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    private final Gson gson;

    private JsonConverterFactory(Gson gson) {
        // Fails at construction instead of on the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // Resolved once when Retrofit asks for the converter and reused for every response it
        // parses.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

    /**
     * 把请求对象转化为成JSON字符串
     */
    public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

        private final MediaType MEDIA_TYPE = MediaType
                .parse("application/json; charset=UTF-8");

        @Override
        public RequestBody convert(T value) throws IOException {
            String json = value.toString();
            return RequestBody.create(MEDIA_TYPE, json);
        }
    }

    final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

        private final TypeAdapter<T> adapter;

        JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            String response = value.string();
            // An empty body skips the stripping and reaches the adapter unchanged.
            if (!TextUtils.isEmpty(response)) {
                // Removes the first and last characters when the body starts with "(", e.g.
                // ({"code":2000}) becomes {"code":2000}; the last character is dropped whatever it
                // is.
                if (response.startsWith("(")) {
                    response = response.substring(1, response.length() - 1);
                }
            }
            try {
                return adapter.fromJson(response);
            } finally {
                value.close();
            }
        }
    }
}
