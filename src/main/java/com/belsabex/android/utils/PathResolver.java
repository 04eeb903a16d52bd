package com.belsabex.android.utils;

import android.content.Context;
import android.content.Intent;

/**
 * The file path of a picture chosen in the gallery.
 */
public final class PathResolver {

    private PathResolver() {
    }

    public static String resolvePath(Context context, Intent data) {
        return data == null ? null : FileUtils.getPathFromUri(context, data.getData());
    }
}
