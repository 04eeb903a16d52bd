package uripath;

import android.content.Context;
import android.net.Uri;

import com.belsabex.android.utils.FileUtils;

/**
 * The file path behind a Uri another app opened this one with.
 */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    public static String resolve(Context context, Uri uri) {
        return FileUtils.getPathFromUri(context, uri);
    }
}
