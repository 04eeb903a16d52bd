package app.option;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

/**
 * Implementers must also satisfy Key, which this interface extends.
 */
public interface Transformation2<T> extends Key {
    /**
     * Returns a resource with the transformation applied.
     *
     * @param context   A context.
     * @param resource  The resource that should be transformed.
     * @param outWidth  The target width.
     * @param outHeight The target height.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
                     int outHeight);
}
