/*
 * Wraps Glide for loading images with shared options and for clearing its caches. loadImage shows
 * the loading drawable both as placeholder and on error, and caches on disk while bypassing the
 * memory cache. clearCache runs both clears, but the memory clear only takes effect when called on
 * the main thread.
 */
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
     * Shared by every loadImage call; ALL with skipMemoryCache(true) means repeated loads are
     * served from disk, not memory.
     */
    private static RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.image_loading)
            .error(R.drawable.image_loading).diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true);


    public static void clearCache(Context context) {
        clearDiskCache(context);
        clearMemoryCache(context);
    }

    public static void clearDiskCache(final Context context) {
        try {
            // Disk clearing does file work, so on the main thread it moves to a new thread and
            // this method returns before clearing finishes; on other threads it runs inline and
            // blocks.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearMemoryCache(Context context) {
        // Off the main thread the method does nothing and reports nothing.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(imageView);

    }
}
