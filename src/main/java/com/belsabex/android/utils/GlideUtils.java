package com.belsabex.android.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsabex.android.R;

/**
 * Glide图片加载工具类
 */

public class GlideUtils {
    /**
     * A single shared options instance is built once and reused by every loadImage call.
     */
    private static RequestOptions requestOptions = new RequestOptions().X(R.drawable.image_loading)
            .l(R.drawable.image_loading).h(DiskCacheStrategy.a)
            .f0(true);


    /**
     * On the main thread the disk clear runs asynchronously, so it may finish after the memory
     * clear.
     */
    public static void clearCache(Context context) {
        clearDiskCache(context);
        clearMemoryCache(context);
    }

    public static void clearDiskCache(final Context context) {
        try {
            // From the main thread the work moves to a new thread; on any other thread it runs on
            // the caller. Exceptions thrown inside that new thread are not caught by this try.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.d(context).b();
                    }
                }).start();
            } else {
                Glide.d(context).b();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearMemoryCache(Context context) {
        try {
            // Called off the main thread, this returns without clearing anything.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.d(context).c();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        Glide.u(context)
                .p(imageUrl)
                .d(requestOptions)
                .w0(imageView);

    }
}
