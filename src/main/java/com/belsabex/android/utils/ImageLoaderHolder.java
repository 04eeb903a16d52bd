/*
 * Lazily sets up Universal Image Loader's shared ImageLoader the first time it is requested and
 * then hands it out. getImageLoader uses double-checked locking on the volatile instance. The
 * first caller builds the holder, whose constructor fetches the library singleton; if it is not
 * yet inited, it is configured from the application context, and only then is instance published.
 * Later callers skip the lock.
 */
package com.belsabex.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.belsabex.android.R;
import com.belsabex.android.base.BaseApplication;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import download.FileDirs;

import java.io.File;

public class ImageLoaderHolder {
    /**
     * Marks that setup has run; volatile, so a thread that sees it non-null also sees the
     * imageLoader written before it.
     */
    private static volatile ImageLoaderHolder instance = null;
    /**
     * Assigned by the private constructor; getImageLoader returns it.
     */
    private static ImageLoader imageLoader = null;

    private ImageLoaderHolder() {
        imageLoader = ImageLoader.getInstance();
    }

    public static ImageLoader getImageLoader() {
        if (instance == null) {
            synchronized (ImageLoaderHolder.class) {
                if (instance == null) {
                    ImageLoaderHolder holder = new ImageLoaderHolder();
                    // This check and initImageLoader run only while instance is still null, so only
                    // the first caller gets here; later calls return the loader as is.
                    if (!imageLoader.isInited()) {
                        initImageLoader();
                    }
                    // Publishing last means no thread sees instance set before init has finished.
                    instance = holder;
                }
            }
        }
        return imageLoader;
    }

    private static void initImageLoader() {
        // Relies on BaseApplication already holding the application context.
        Context context = BaseApplication.getAppContext();
        File cacheDir = FileDirs.getCacheDir(context);
        // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory at
        // the cost of alpha and some colour depth.
        DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
                .cacheOnDisk(true).showImageForEmptyUri(R.drawable.image_loading)
                .showImageOnLoading(R.drawable.image_loading).showImageOnFail(R.drawable.image_loading).build();
        // Memory is an LRU of 5 * 1024 * 1024 = 5,242,880 bytes that keeps one size per image.
        // Newest requests run first (LIFO), and files go to cacheDir with no size limit.
        ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(context).denyCacheImageMultipleSizesInMemory().memoryCache(new LruMemoryCache(5 * 1024 * 1024))
                        .tasksProcessingOrder(QueueProcessingType.LIFO)
                        .writeDebugLogs().diskCache(new UnlimitedDiskCache(cacheDir)).defaultDisplayImageOptions(options)
                        .build();
        imageLoader.init(config);
    }

}
