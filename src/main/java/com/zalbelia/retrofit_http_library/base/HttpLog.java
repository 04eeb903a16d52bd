/*
 * Offers logging entry points that the rest of the library calls with request and response text;
 * every method body is empty, so these calls produce no output.
 */
package com.zalbelia.retrofit_http_library.base;

public class HttpLog {
    private static final String KEY_TAG = "httplog";

    public static void d(String msg) {
    }

    public static void i(String msg) {
    }

    public static void w(String msg) {
    }

    public static void e(String msg) {
    }

    public static void requestBody(String msg) {
    }

    public static void requestUrl(String msg) {
    }

    public static void resultJson(String msg) {
    }
}
