/*
 * Normalises possibly missing strings to "" for display.
 */
package com.belsabex.android.utils;

import android.text.TextUtils;

/**
 * 字符串操作工具类
 */

public class StringUtils {

    /**
     * null对象转换为空字符串("")
     * @param str 待转换的字符串
     * @return 已经转化的空字符串("")
     */
    public static String nullToEmpty(String str) {
        // The literal text "null" counts as missing, so nullToEmpty("null") returns "" while " "
        // comes back unchanged.
        if (str == null || "null".equals(str) || TextUtils.isEmpty(str)) {
            return "";
        } else {
            return str;
        }
    }
}
