/*
 * Retrofit converter factory whose response converter turns unusable bodies into a fixed object
 * with code 4000 and a message: a body not starting with "{" or one Gson cannot read as the
 * declared type is replaced by that object, which is then parsed into the same type. The default
 * instance registers GsonTypeAdapterFactory, so single bad fields already become null before this
 * whole-body fallback is needed. Request arguments are sent as their toString text labelled UTF-8
 * JSON.
 */
package com.zalbelia.retrofit_http_library.base.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON构造器
 */
public class JsonConverterCpsFactory extends Converter.Factory {

    public static JsonConverterCpsFactory create() {
        return new JsonConverterCpsFactory(new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create());
    }

    public static JsonConverterCpsFactory create(Gson gson) {
        return new JsonConverterCpsFactory(gson);
    }

    private final Gson gson;

    private JsonConverterCpsFactory(Gson gson) {
        // Fails at construction instead of on the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * Deletes "name":[] pairs by regular expression: the first pass removes each with its leading
     * comma, the second removes what is left with its trailing comma. For example
     * {"a":1,"b":[],"c":2} becomes {"a":1,"c":2}, and {"b":[],"c":2} becomes {"c":2}. Names may
     * hold only letters, digits and underscores.
     */
    private String formatStringForPHP(String jsonStr) {
        String json1 = null;
        //先处理json字符串中诸如：",\"simple_title\":[]"的字符串
        String regEx1 = ",\"[a-zA-Z0-9_]+?\":\\[]";
        Pattern pattern1 = Pattern.compile(regEx1);
        Matcher matcher1 = pattern1.matcher(jsonStr);
        matcher1.reset();
        StringBuffer sb1 = new StringBuffer();
        while (matcher1.find()) {
            matcher1.appendReplacement(sb1, "");
        }
        matcher1.appendTail(sb1);
        json1 = sb1.toString();

        //再处理诸如：\"recommend_title\":[],\"sum_price\":188只会剔出掉一部分的情况
        String regEx2 = "\"[a-zA-Z0-9_]+?\":\\[],";
        Pattern pattern2 = Pattern.compile(regEx2);
        Matcher matcher2 = pattern2.matcher(json1);
        matcher2.reset();
        StringBuffer sb2 = new StringBuffer();
        while (matcher2.find()) {
            matcher2.appendReplacement(sb2, "");
        }
        matcher2.appendTail(sb2);
        return sb2.toString();

    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        gson.getAdapter(TypeToken.get(type));
        // Only the type is kept; each response is then parsed through gson.fromJson for that type.
        return new JsonResponseBodyConverter<>(gson, type);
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

        private final Gson gson;
        private final Type type;

        JsonResponseBodyConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            String response = value.string();
            // An empty body also takes this branch, since "" does not start with "{"; a plain-text
            // error page likewise yields the 4000 object.
            if (!response.startsWith("{")) {
                String result = "{\n" +
                        "    \"code\": 4000,\n" +
                        "    \"msg\": \"网络请求失败\"\n" +//响应不是JSON对象
                        "}";
                return gson.fromJson(result, type);
            } else {
                try {
                    return gson.fromJson(response, type);
                } catch (Exception e) {
                    String result = "{\n" +
                            "    \"code\": 4000,\n" +
                            "    \"msg\": \"数据格式不一致\"\n" +//响应无法解析为目标类型
                            "}";
                    return gson.fromJson(result, type);
                } finally {
                    value.close();
                }
            }
        }
    }
}
