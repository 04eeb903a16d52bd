/*
 * Retrofit converter factory that adds "code":1 as the first member of each response before the
 * declared type's Gson adapter parses it, and sends request arguments as their toString text
 * labelled UTF-8 JSON. The Gson supplied at creation resolves the adapter for each declared
 * response type.
 */
package com.zalbelia.retrofit_http_library.base.converter;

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
 * JSON转换，适用于银联认证的情况
 */

public class UnionPayVerifyConverterFactory extends Converter.Factory {

        public static UnionPayVerifyConverterFactory create() {
            return new UnionPayVerifyConverterFactory(new Gson());
        }

        public static UnionPayVerifyConverterFactory create(Gson gson) {
            return new UnionPayVerifyConverterFactory(gson);
        }

        private final Gson gson;

        private UnionPayVerifyConverterFactory(Gson gson) {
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
            // The adapter is resolved once here and reused for every response this converter
            // parses.
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new JsonResponseBodyConverter<>(adapter);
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

            JsonResponseBodyConverter(TypeAdapter<T> adapter) {
                this.adapter = adapter;
            }

            @Override
            public T convert(ResponseBody value) throws IOException {
                String response = value.string();
                // Replaces the first character with {"code":1, so {"respCode":"00"} becomes
                // {"code":1,"respCode":"00"}. An empty body makes substring(1, 0) throw
                // StringIndexOutOfBoundsException, which Retrofit reports through onFailure.
                String json = "{\"code\":1," + response.substring(1, response.length());
                try {
                    return adapter.fromJson(json);
                } finally {
                    // Closes the body even when parsing throws.
                    value.close();
                }
            }
        }
    }
