/*
 * Logging entry points whose bodies are empty, so every call returns without output.
 */
package com.belsabex.android.utils;

public class LogUtils {
    public static void logDebug(String msg) {
    }

    public static void logInfo(String TAG, String msg) {
    }

    public static void logWarning(String TAG, String msg) {
    }

    public static void logError(String TAG, String msg) {
    }
}
