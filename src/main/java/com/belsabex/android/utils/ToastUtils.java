/*
 * Shows toasts. showToast keeps one plain toast at a time in currentToast, cancelling the previous
 * one, rewrites two expired-login messages into a re-login prompt and picks the duration; show,
 * showError and showMessage forward to it. The custom and loading toasts inflate their own layouts
 * and are not tracked, so they can overlap each other and the plain toast.
 */
package com.belsabex.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belsabex.android.R;

/**
 * Toast提示工具类
 */

public class ToastUtils {

    /**
     * Holds only the most recent plain toast so the next showToast can cancel it.
     */
    private static Toast currentToast;

    public static void showToast(Context context, String message) {
        // Null or empty returns before cancelling, so the previous toast keeps showing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Both missing-token messages become the same re-login text before display.
        if ("token不存在".equals(message)) {
            message = "当前登录信息已失效，请重新登录";
        }
        if ("应用token不能为空".equals(message)) {
            message = "当前登录信息已失效，请重新登录";
        }
        if (currentToast != null) {
            currentToast.cancel();
        }
        // Only the request-failure text is short; every other message, such as "清除成功", shows for
        // the long duration.
        if ("请求失败".equals(message)) {
            currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            currentToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        }
        currentToast.show();
    }

    public static void showCustomToast(Context context, String message) {
        try {
            // An empty message does nothing; only a NullPointerException is caught and printed,
            // and any other exception propagates.
            if (!TextUtils.isEmpty(message)) {
                View layout = View.inflate(context, R.layout.toast_custom, null);
                TextView text = layout.findViewById(R.id.toast_text);
                text.setText(message);
                Toast toast = new Toast(context);
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                toast.show();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as showCustomToast.
     */
    public static void showCustomToastLegacy(final Context context, final String message) {
        try {
            if (!TextUtils.isEmpty(message)) {
                View layout = View.inflate(context, R.layout.toast_custom, null);
                TextView text = layout.findViewById(R.id.toast_text);
                text.setText(message);
                Toast toast = new Toast(context);
                toast.setView(layout);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                toast.show();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a fixed layout with no message text, for the short duration, and is not cancelled by
     * later toasts.
     */
    public static void showLoadingToast(Context context) {
        View layout = View.inflate(context, R.layout.toast_custom_saveing, null);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

    /**
     * The plain toast under the names other screens call it by.
     */
    public static void show(Context context, String message) {
        showToast(context, message);
    }

    /**
     * Same display as showToast, including the message rewrites and durations.
     */
    public static void showError(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /**
     * Confirms that the cache was cleared.
     */
    public static void showCleared(Context context) {
        showToast(context, "清除成功");
    }
}
