/*
 * Builds one shared Retrofit instance whose OkHttp client adds token and app-key query parameters
 * to every request, rewrites headers, logs traffic with the token masked, and watches JSON
 * responses for token-expiry codes so it can broadcast them app-wide. getInstance and getRetrofit
 * each create their object lazily, once, under double-checked locking, so the Context passed on
 * the first getRetrofit call is the one the interceptors keep. Requests pass the interceptors in
 * the order they are added and responses come back in reverse, and host names resolve through
 * resolveHosts instead of the default lookup.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.base.converter.JsonConverterCpsFactory;
import com.belsabex.android.base.BaseApplication;
import com.belsabex.android.utils.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

    /**
     * Built once by getRetrofit; volatile so other threads see the fully built instance after the
     * unsynchronized null check.
     */
    private volatile Retrofit retrofit = null;
    private volatile static ApiClient api = null;


    public static ApiClient getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, the
        // inner one stops two threads that both saw null from creating two instances.
        if (api == null) {
            synchronized (ApiClient.class) {
                if (api == null) {
                    api = new ApiClient();
                }
            }
        }
        return api;
    }

    /**
     * Delegates to isPrintable; see that method for which bodies pass.
     */
    static boolean isPrintableBody(Buffer body) {
        return isPrintable(body);
    }

    private static final String USER_AGENT_HEADER_NAME = "User-Agent";

    /**
     * Takes the WebView default user agent, or the JVM http.agent property if that call throws,
     * then escapes every character outside printable ASCII as a backslash-u sequence of four
     * lowercase hex digits, because OkHttp rejects header values with such characters; for example
     * é (code 0xE9) becomes six characters ending in 00e9.
     */
    private static String getUserAgent(Context context) {
        String userAgent = null;
        try {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c > '\u001f' && c < '\u007f') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Retrofit builds an ApiService implementation from the interface; each call makes a new proxy
     * over the same shared Retrofit and client.
     */
    public ApiService createApi(Context context) {
        return getRetrofit(context).create(ApiService.class);
    }


    /**
     * api请求接口拦截器
     */
    public static class AuthInterceptor implements Interceptor {

        /**
         * Used only to reach HttpConfig on each request; it is the Context from the first
         * getRetrofit call and stays referenced for the client's life.
         */
        Context mContext;

        public AuthInterceptor(Context mContext) {
            this.mContext = mContext;
        }

        @NonNull
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request originalRequest = chain.request();

            // Defaults to the access token; the contract token is used instead when the Gson
            // serialization of the request body contains the marker string checked below.
            String token = HttpConfig.getInstance(mContext).getAccessToken();
            if (originalRequest.body() != null && !TextUtils.isEmpty(new Gson().toJson(originalRequest.body())) && new Gson().toJson(originalRequest.body()).contains("internal_use_token_texdf")) {
                token = HttpConfig.getInstance(mContext).getContractToken();
            }
            // Parameters are appended, not replaced, so a URL that already carries token or appKey
            // ends up with both values; this runs for every request, with or without a body.
            HttpUrl authorizedUrl = originalRequest.url().newBuilder()
                    .addQueryParameter("token", token)
                    .addQueryParameter("appKey", "YOUR_APP_KEY")
                    .build();

            Request.Builder requestBuilder = originalRequest.newBuilder().url(authorizedUrl);

            return chain.proceed(requestBuilder.build());
        }
    }


    public static class HeaderInterceptor implements Interceptor {

        String userAgent;

        public HeaderInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @NonNull
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request originalRequest = chain.request();

            // Adds a form-encoded UTF-8 Content-Type and keep-alive; the User-Agent is removed
            // before it is added so exactly one value is sent, the escaped one computed by
            // getUserAgent.
            Request.Builder requestBuilder = originalRequest.newBuilder().addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                    .addHeader("Connection", "keep-alive") // 支持活动链接
                    .removeHeader(USER_AGENT_HEADER_NAME)//清除浏览器app中带的User-Agent
                    .addHeader(USER_AGENT_HEADER_NAME, userAgent)//重新设置浏览器app中带的User-Agent
                    .method(originalRequest.method(), originalRequest.body());//配置请求方法和请求参数
            return chain.proceed(requestBuilder.build());
        }
    }


    /**
     * 检查响应中的token失效错误，发送广播
     */
    public static class TokenCheckInterceptor implements Interceptor {

        @NonNull
        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Proceeds first so it inspects the response on the way back; as the last interceptor
            // added it sees the response before LoggingInterceptor does.
            Response response = chain.proceed(originalRequest);
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return response;
            }
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // Returns the declared charset, or UTF-8 when none is declared; an unknown
                    // declared charset makes the body skipped.
                    charset = contentType.charset(charset);
                } catch (UnsupportedCharsetException e) {
                    return response;
                }
            }
            // Bodies whose first code points include a control character are passed through
            // without parsing.
            if (!isPrintableBody(buffer)) {
                return response;
            }
            // contentLength is -1 when unknown, so only an explicit zero length is skipped; bodies
            // of unknown length are still parsed.
            if (responseBody.contentLength() == 0) {
                return response;
            }
            // Reads a copy of the buffered bytes so the original buffer, and so the response body,
            // stays fully readable downstream.
            String bodyString = buffer.clone().readString(charset);

            try {
                JSONObject jsonObject = null;
                if (!TextUtils.isEmpty(bodyString)) {
                    // Unwraps a body enclosed in parentheses by dropping its first and last
                    // characters, e.g. ({"code":4004}) becomes {"code":4004}.
                    if (bodyString.startsWith("(")) {
                        bodyString = bodyString.substring(1, bodyString.length() - 1);
                    }
                }
                jsonObject = new JSONObject(bodyString);

                // getInt throws JSONException when code is absent or not numeric, as does a
                // non-JSON body; both are caught below and the response is returned unchanged.
                int code = jsonObject.getInt("code");

                String msg = "";
                if (!jsonObject.isNull("msg") && !TextUtils.isEmpty(jsonObject.getString("msg"))) {
                    msg = jsonObject.getString("msg");
                }
                // Any of the codes 4003, 4004, 4005 or 4006, or a message containing either of the
                // missing-auth texts, counts as an invalid token.
                if (code == 4004 || code == 4005
                        || code == 4006 || code == 4003 || msg.contains("缺少鉴权参数") || msg.contains("token不能为空")) {
                    // Requests whose description contains the refresh-token path name are
                    // excluded, so a failing refresh call does not itself raise the token-invalid
                    // broadcast.
                    if (!originalRequest.toString().contains("reFlushToken")) {
                        //发送token失效广播
                        Intent intent = new Intent();
                        intent.setAction("com.belsabex.token");
                        // Sent through the application context so receivers registered for this
                        // action anywhere in the app are notified; the response is still returned
                        // as is.
                        BaseApplication.getAppContext().sendBroadcast(intent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return response;
        }
    }


    /**
     * 打印请求结果
     */
    public static class LoggingInterceptor implements Interceptor {

        @NonNull
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request request = chain.request();
            // Start time is taken before proceeding, so the reported duration includes
            // TokenCheckInterceptor and the network round trip.
            long startNs = System.nanoTime();

            String method = request.method();
            JSONObject paramObject = new JSONObject();
            // Only POST and PUT bodies are logged; form bodies become a JSON object of their
            // encoded pairs and the whole JSON text is URL-decoded, so a value sent as a%20b is
            // logged as a b.
            if ("POST".equals(method) || "PUT".equals(method)) {
                if (request.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) request.body();

                    for (int i = 0; i < formBody.size(); i++) {
                        try {
                            paramObject.put(formBody.encodedName(i), formBody.encodedValue(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    LogUtils.logWarning("okhttpRequest", String.format("发送请求 %s on %s  %nRequestParams:%s%nMethod:%s", hideToken(request.url()), chain.connection(), URLDecoder.decode(paramObject.toString(), "utf-8"), request.method()));
                } else {
                    // Other bodies are written into a scratch buffer and read as UTF-8 whatever
                    // their declared charset; a null body logs nothing for the request.
                    Buffer requestBuffer = new Buffer();
                    if (request.body() != null) {
                        request.body().writeTo(requestBuffer);
                        String paramsStr = requestBuffer.readUtf8();
                        LogUtils.logWarning("okhttpRequest", String.format("发送请求 %s on %s  %nRequestParams:%s%nMethod:%s", hideToken(request.url()), chain.connection(), paramsStr, request.method()));
                    }
                }
            } else {
                LogUtils.logWarning("okhttpRequest", String.format("发送请求 %s on %s%nMethod:%s", hideToken(request.url()), chain.connection(), request.method()));
            }
            Response response = chain.proceed(request);


            long endNs = System.nanoTime();

            // peekBody copies at most 1 MiB without consuming the response, so the caller still
            // gets the full body; larger bodies are logged cut off.
            ResponseBody responseBody = response.peekBody(1024 * 1024);

            // Elapsed time is nanoseconds divided by a million, e.g. 2,500,000 ns prints as 2.5ms.
            LogUtils.logWarning("okhttpRequest", String.format("Retrofit接收响应: %s %n返回json:【%s】 %n耗时：%.1fms",
                    hideToken(response.request().url()),
                    responseBody.string(),
                    (endNs - startNs) / 1e6d));

            return response;
        }

        // 日志中隐藏token参数的值
        private static String hideToken(HttpUrl url) {
            // The lookbehind matches token= only right after ? or &, so a parameter such as
            // mytoken= is left alone; e.g. ?a=1&token=abc&b=2 becomes ?a=1&token=***&b=2.
            return url.toString().replaceAll("(?<=[?&])token=[^&]*", "token=***");
        }
    }


    /**
     * Samples up to the first 64 bytes and decodes at most 16 UTF-8 code points; any ISO control
     * character, newline and tab included, makes the body non-printable, while an empty buffer or
     * one that runs out cleanly before 16 code points counts as printable.
     */
    private static boolean isPrintable(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            // copyTo leaves the source buffer untouched; a body ending in the middle of a
            // multi-byte character makes readUtf8CodePoint throw EOFException, reported as
            // non-printable.
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                if (Character.isISOControl(prefix.readUtf8CodePoint())) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }


    public Retrofit getRetrofit(Context context) {
        // The first caller's Context is captured for the user agent and AuthInterceptor; later
        // calls return the same instance whatever Context they pass.
        if (retrofit == null) {
            synchronized (ApiClient.class) {
                if (retrofit == null) {
                    String userAgent = ApiClient.getUserAgent(context);

                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // On the request these run in insertion order: auth query parameters, headers,
                    // logging, token check; so logging sees the final URL and masks its token.
                    clientBuilder.addInterceptor(new AuthInterceptor(context));
                    clientBuilder.addInterceptor(new HeaderInterceptor(userAgent));
                    clientBuilder.addInterceptor(new LoggingInterceptor());
                    // Uses the platform default trust store from SslUtils, passing the trust
                    // manager explicitly beside the factory.
                    clientBuilder.sslSocketFactory(SslUtils.createSslSocketFactory(), SslUtils.trustManager());
                    clientBuilder.hostnameVerifier(SslUtils.hostnameVerifier());
                    clientBuilder.addInterceptor(new TokenCheckInterceptor());
                    clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(60, TimeUnit.SECONDS);
                    clientBuilder.writeTimeout(60, TimeUnit.SECONDS);
                    // Every host lookup by this client goes through resolveHosts instead of the
                    // system resolver.
                    clientBuilder.dns(new Dns() {
                        @Override
                        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                            return resolveHosts(hostname);
                        }
                    });

                    // The base URL is read from ServerAddress at first build and stays fixed for
                    // the life of this instance.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(ServerAddress.getJavaBaseUrl())
                            .addConverterFactory(JsonConverterCpsFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(clientBuilder.build())
                            .build();
                }
            }
        }
        return retrofit;
    }


    /**
     * Resolves all addresses of host, joins their textual forms with ';', then splits and
     * re-parses each literal, skipping any entry equal to 0; e.g. two addresses give a;b and come
     * back as a two-element list. A failed lookup is logged and yields an empty list rather than
     * an exception.
     */
    private static List<InetAddress> resolveHosts(String host) throws UnknownHostException {
        // An empty host name is handed to the system resolver unchanged.
        if (TextUtils.isEmpty(host)) {
            return Dns.SYSTEM.lookup(host);
        }

        InetAddress inetAddress = null;
        InetAddress[] allAddresses = null;
        try {
            allAddresses = InetAddress.getAllByName(host);
            inetAddress = allAddresses[0];
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        if (inetAddress == null) {
            return Collections.emptyList();
        }

        StringBuilder joined = new StringBuilder();
        for (InetAddress address : allAddresses) {
            if (joined.length() > 0) {
                joined.append(';');
            }
            joined.append(address.getHostAddress());
        }
        String joinedAddresses = joined.toString();

        LogUtils.logWarning("11111222", "ips--> " + joinedAddresses);
        LogUtils.logWarning("11111222", "ips--> " + host);

        String[] ips = joinedAddresses.split(";");
        if (ips.length == 0) {
            return Collections.emptyList();
        }
        List<InetAddress> inetAddresses = new ArrayList<>(ips.length);
        for (String ip : ips) {
            // Parsing a literal IP string needs no network lookup, so this loop only filters and
            // rebuilds the list.
            if (!"0".equals(ip)) {
                try {
                    inetAddresses.add(InetAddress.getByName(ip));
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
        }
        return inetAddresses;
    }


}
