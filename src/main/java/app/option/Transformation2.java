package app.option;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.s_2;

import app.option.b_2;

/**
 * Implementers must also satisfy b_2, which this interface extends.
 */
public interface Transformation2<T> extends b_2 {
    /**
     * Returns a resource with the transformation applied.
     *
     * @param context   A context.
     * @param resource  The resource that should be transformed.
     * @param outWidth  The target width.
     * @param outHeight The target height.
     */
    @NonNull
    s_2<T> transform(@NonNull Context context, @NonNull s_2<T> resource, int outWidth,
                     int outHeight);
}
