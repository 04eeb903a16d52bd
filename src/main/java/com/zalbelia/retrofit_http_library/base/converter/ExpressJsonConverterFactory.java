/*
 * Retrofit converter factory that wraps each response string into an object with expressInfoItem
 * and code members before Gson parses it into the declared type. Request arguments are sent as
 * their toString text labelled UTF-8 JSON, so an argument's toString must already yield JSON. The
 * Gson fixed at creation supplies the adapters for every converter the factory hands out.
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
 * JSON转换，适用于物流的情况
 */
public class ExpressJsonConverterFactory extends Converter.Factory {

    public static ExpressJsonConverterFactory create() {
        return new ExpressJsonConverterFactory(new Gson());
    }

    public static ExpressJsonConverterFactory create(Gson gson) {
        return new ExpressJsonConverterFactory(gson);
    }

    private final Gson gson;

    private ExpressJsonConverterFactory(Gson gson) {
        // Fails at construction instead of on the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Type and annotations are ignored; every parameter type gets the same toString-based
        // converter.
        return new JsonRequestBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // The adapter is resolved once here and reused for every response this converter parses.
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
            // No serialization happens here: a value whose toString is not JSON is sent unchanged.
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
            // The whole body is read as text first, because it is spliced into a larger JSON
            // string rather than streamed.
            String response = value.string();
            String json = "";
            // Only "OrderIdNotExist" gets code 0, with a null expressInfoItem; every other body gets
            // code 1 and is inserted verbatim as the expressInfoItem value, e.g. [1,2] becomes
            // {"expressInfoItem":[1,2],"code":1}.
            if (("OrderIdNotExist").equals(response)) {
                json = "{\"expressInfoItem\":null,\"code\":0}";
            } else {
                json = "{\"expressInfoItem\":" + response + ",\"code\":1}";
            }
            try {
                return adapter.fromJson(json);
            } finally {
                // Closes the body even when parsing throws.
                value.close();
            }
        }
    }
}
