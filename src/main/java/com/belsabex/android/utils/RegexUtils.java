package com.belsabex.android.utils;

import java.util.regex.Pattern;

/**
 * The input rules of the account screens: mainland mobile numbers, e-mail addresses and
 * passwords of 8 to 20 characters mixing digits and letters ("请输入8-20位数字及字母的组合").
 */
public final class RegexUtils {

    /** 11 digits starting with 1 and a second digit from 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** Only digits and letters, at least one of each, 8 to 20 in all. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{8,20}$");

    private RegexUtils() {
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isValidPhone(String text) {
        return isMobile(text);
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    public static boolean isValidPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    public static boolean isPassword(String text) {
        return isValidPassword(text);
    }

    public static boolean isPasswordValid(String text) {
        return isValidPassword(text);
    }
}
