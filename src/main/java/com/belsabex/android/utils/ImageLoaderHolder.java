package com.belsabex.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.belsabex.android.R;
import com.belsabex.android.base.BaseApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import diskcache.DirDiskCache;
import download.FileDirs;
import memorycache.SizedMemoryCache;

import java.io.File;

/**
 * Lazily created holder for one process-wide ImageLoader, configured on first use with the
 * application context.
 */
public class ImageLoaderHolder {
    private static ImageLoaderHolder instance = null;
    private static ImageLoader imageLoader = null;

    private ImageLoaderHolder() {
        imageLoader = ImageLoader.g();
    }

    public static ImageLoader getImageLoader() {
        if (instance == null) {
            synchronized (ImageLoaderHolder.class) {
                if (instance == null) {
                    instance = new ImageLoaderHolder();
                }
                // This check and initImageLoader run only while instance is still null, so only
                // the first callers get here; later calls return the loader as is.
                if (!imageLoader.i()) {
                    initImageLoader();
                }
            }
        }
        return imageLoader;
    }

    private static void initImageLoader() {
        Context context = BaseApplication.getAppContext();
        File cacheDir = FileDirs.getCacheDir(context);
        DisplayImageOptions options = new DisplayImageOptions.Builder().t(Bitmap.Config.RGB_565)
                .y(ImageScaleType.EXACTLY).v(true)
                .w(true).z(R.drawable.image_loading)
                .B(R.drawable.image_loading).A(R.drawable.image_loading).u();
        ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(context).v().y(new SizedMemoryCache(5 * 1024 * 1024))
                        .z(QueueProcessingType.LIFO)
                        .A().w(new DirDiskCache(cacheDir)).u(options)
                        .t();
        imageLoader.h(config);
    }

}
