package com.belsabex.android.utils;

import java.nio.charset.StandardCharsets;

import app.net.RequestSigner;

/**
 * Hides a password before it is sent: the lowercase MD5 hex digest of the password with the
 * key appended.
 */
public final class PasswordUtils {

    private PasswordUtils() {
    }

    public static String encrypt(String password, String key) {
        return RequestSigner.md5Hex((password + key).getBytes(StandardCharsets.UTF_8));
    }
}
