/*
 * Builds one shared OkHttpClient for the library and hands it out through getOkHttpClient. The
 * client uses no proxy, 60-second timeouts, TLS settings from SslUtils and a logging interceptor
 * at level NONE. A second interceptor reads each plain-text JSON response for its code and msg
 * fields and broadcasts an intent when they report a token problem. Cookies go through
 * PersistentCookieStore and host names through a custom Dns. SendErrorInfo separately turns a
 * request, a message and a status code into an error broadcast.
 */
package com.zalbelia.retrofit_http_library.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.PersistentCookieStore;
import app.net.SslUtils;

public class OkHttpFactory {
    /**
     * Built once by createHttpClient, which runs only inside getOkHttpClient's lock, and not
     * replaced afterwards.
     */
    private static OkHttpClient okHttpClient;

    /**
     * Broadcasts com.belsabex.error with a key built from the endpoint path and a value built
     * from the body params, message and status code. A request without a body sends nothing.
     */
    private static void SendErrorInfo(Request request, String url_message, int StatusCode, Context context) {
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            Buffer requestbuffer = new Buffer();
            try {
                // Copies the body into a buffer so it can be read as text; on an IOException the
                // buffer keeps whatever was written before the failure.
                requestBody.writeTo(requestbuffer);
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // UTF-8 is used unless the content type names a charset.
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                try {
                    charset = contentType.charset(StandardCharsets.UTF_8);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            String requestBodyString = requestbuffer.clone().readString(charset);
            // Cuts the query string and the Java base URL, for example <base>user/login?x=1
            // becomes user/login.
            String key = request.url().toString().split("\\?")[0].replace(ServerAddress.getJavaBaseUrl(), "");
            Intent intent = new Intent();
            StringBuilder stringBuilder;
            // A key without a slash gets the body's last two characters and _Android appended, so
            // login with body a=1&b=22 gives login_22_Android. A body shorter than two characters
            // makes substring throw.
            if (!key.contains("/")) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(key);
                stringBuilder.append("_");
                stringBuilder.append(requestBodyString.substring(requestBodyString.length() - 2, requestBodyString.length()));
                stringBuilder.append("_Android");
                key = stringBuilder.toString();
            } else if (key.contains("/")) {
                // Nested paths turn every slash into an underscore, so user/login becomes
                // user_login.
                key = key.replaceAll("/", "_");
            }
            intent.setAction("com.belsabex.error");
            intent.putExtra("key", key);
            // drop credentials from the reported parameters
            List<String> params_list = Arrays.asList(requestBodyString.split("&"));
            // Arrays.asList gives a fixed-size list, so it is copied before entries are removed.
            List<String> params_list_change = new ArrayList(params_list);
            stringBuilder = new StringBuilder();
            // A pair is dropped when token or appKey appears anywhere in it, key or value.
            // Stepping j back keeps the entry that shifts into slot j from being skipped. Each
            // kept pair gets an underscore, so a=1&token=x&b=2 gives a=1_b=2_.
            for (int j = 0; j < params_list_change.size(); j++) {
                if (params_list_change.get(j).contains("token")) {
                    params_list_change.remove(j);
                    j--;
                } else if (params_list_change.get(j).contains("appKey")) {
                    params_list_change.remove(j);
                    j--;
                } else {
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(params_list_change.get(j));
                    stringBuilder2.append("_");
                    stringBuilder.append(stringBuilder2.toString());
                }
            }
            // The value becomes the kept pairs, a fixed label, the message (or nothing when it is
            // null or empty), an underscore and the status code. For example, message timeout with
            // code 500 ends in timeout_500.
            stringBuilder.append("_报错信息：");
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(stringBuilder);
            stringBuilder2.append(!TextUtils.isEmpty(url_message) ? url_message : "");
            stringBuilder2.append("_");
            stringBuilder2.append(StatusCode);
            intent.putExtra("value", stringBuilder2.toString());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Called only from getOkHttpClient with the application context, which the interceptor, cookie
     * jar and broadcasts keep for as long as the client lives.
     */
    private static void createHttpClient(final Context context) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At level NONE this interceptor passes traffic through without logging anything.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        okHttpClient = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).sslSocketFactory(SslUtils.socketFactory(), SslUtils.trustManager()).hostnameVerifier(SslUtils.hostnameVerifier()).addInterceptor(logging).addInterceptor(new Interceptor() {
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // The request proceeds first; the code below only reads the response and always
                // returns that same response object.
                Response response = chain.proceed(chain.request());
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    BufferedSource source = responseBody.source();
                    // Loads the whole body into the source's buffer, so the caller still reads all
                    // of it later; clone reads a copy without consuming the original.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    Charset charset = StandardCharsets.UTF_8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        try {
                            charset = contentType.charset(StandardCharsets.UTF_8);
                        } catch (UnsupportedCharsetException e) {
                            // A charset that cannot be loaded skips the token check entirely.
                            return response;
                        }
                    }
                    // Bodies that look binary, such as images, are returned without being parsed.
                    if (!OkHttpFactory.isPlaintext(buffer)) {
                        return response;
                    }
                    long contentLength = responseBody.contentLength();
                    // contentLength is -1 when the length is unknown, so only a body declared
                    // empty is skipped.
                    if (contentLength != 0) {
                        String bodyString = buffer.clone().readString(charset);
                        try {
                            // a body wrapped in parentheses is unwrapped before parsing
                            String jsonString = !TextUtils.isEmpty(bodyString) && bodyString.startsWith("(") ? bodyString.substring(1, bodyString.length() - 1) : bodyString;
                            // The unwrapping turns ({"code":0}) into {"code":0}; text that is not
                            // a JSON object, or lacks a code convertible to int, throws and skips
                            // the check.
                            JSONObject jsonObject = new JSONObject(jsonString);
                            int code = jsonObject.getInt("code");
                            String errorMsg = "";
                            // msg stays empty when the field is absent, JSON null or an empty
                            // string.
                            if (!(jsonObject.isNull("msg") || TextUtils.isEmpty(jsonObject.getString("msg")))) {
                                errorMsg = jsonObject.getString("msg");
                            }
                            // authentication failures ask the app to refresh the token
                            if ((code == 4003 || code == 4004 || code == 4005 || code == 4006 || errorMsg.contains("缺少鉴权参数") || errorMsg.contains("token不能为空"))
                                    && !chain.request().toString().contains("reFlushToken")) {
                                Intent intent = new Intent();
                                // The intent carries no extras, so receivers learn only that a
                                // token problem occurred.
                                intent.setAction("com.belsabex.token");
                                context.sendBroadcast(intent);
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                return response;
            }
        }).cookieJar(new CookieJar() {
            // A new PersistentCookieStore is created per call, and each cookie is saved with its URL.
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                PersistentCookieStore store = new PersistentCookieStore(context);
                Iterator it = cookies.iterator();
                while (it.hasNext()) {
                    store.add(url, (Cookie) it.next());
                }
            }

            // The store returns every cookie; only those matching the request URL go out.
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> matching = new ArrayList<Cookie>();
                // Cookie.matches checks the cookie's domain, path and secure flag against the
                // request URL.
                for (Cookie cookie : new PersistentCookieStore(context).getCookies()) {
                    if (cookie.matches(url)) {
                        matching.add(cookie);
                    }
                }
                return matching;
            }
        }).dns(new Dns() {
            // An empty hostname goes to the system resolver. Otherwise one address is resolved and
            // its text is split on ';', then the host's other addresses are appended.
            public List<InetAddress> lookup(String hostname) throws UnknownHostException {
                if (TextUtils.isEmpty(hostname)) {
                    return Dns.SYSTEM.lookup(hostname);
                }
                InetAddress addressClass = null;
                try {
                    // A lookup failure is printed here and becomes a fresh UnknownHostException
                    // below.
                    addressClass = InetAddress.getByName(hostname);
                } catch (UnknownHostException exception) {
                    exception.printStackTrace();
                }
                if (addressClass == null) {
                    throw new UnknownHostException(hostname);
                }
                String ipAddressStr = addressClass.getHostAddress();
                String[] ipStrList = ipAddressStr.split(";");
                if (ipStrList.length == 0) {
                    return Collections.emptyList();
                }
                List<InetAddress> ipAddressResult = new ArrayList(ipStrList.length);
                for (String s : ipStrList) {
                    // An entry equal to 0 is skipped; any other entry is parsed as an address, and
                    // one that fails to parse is printed and left out.
                    if (!"0".equals(s)) {
                        try {
                            ipAddressResult.add(InetAddress.getByName(s));
                        } catch (UnknownHostException exception2) {
                            exception2.printStackTrace();
                        }
                    }
                }
                if (!ipAddressResult.isEmpty()) {
                    for (InetAddress extra : InetAddress.getAllByName(hostname)) {
                        if (!ipAddressResult.contains(extra)) {
                            ipAddressResult.add(extra);
                        }
                    }
                }
                return ipAddressResult;
            }
        }).build();
    }

    public static OkHttpClient getOkHttpClient(Context context) {
        // The outer check skips the lock once the client exists; the inner check stops a thread
        // that waited on the lock from building a second client.
        if (okHttpClient == null) {
            synchronized (OkHttpFactory.class) {
                if (okHttpClient == null) {
                    // The application context is passed because the built client keeps it for the
                    // life of the process.
                    createHttpClient(context.getApplicationContext());
                }
            }
        }
        return okHttpClient;
    }

    /**
     * Checks at most the first 16 code points of a 64-byte prefix. Any ISO control character
     * other than whitespace such as tab, CR or LF means binary; multibyte UTF-8 text such as
     * Chinese passes.
     */
    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Copies at most 64 bytes, so a 10-byte body copies all 10.
            buffer.copyTo(prefix, 0, buffer.size() < 64 ? buffer.size() : 64);
            int i = 0;
            while (i < 16) {
                // An empty body leaves the loop at once and counts as text.
                if (prefix.exhausted()) {
                    break;
                } else {
                    // A multibyte sequence cut short by the end of the prefix throws EOFException,
                    // which counts as binary.
                    int codePoint = prefix.readUtf8CodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                    i++;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }
}
