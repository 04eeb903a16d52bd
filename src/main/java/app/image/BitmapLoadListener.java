package app.image;

import android.graphics.Bitmap;

import app.target.ImageTarget;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Receives a loaded bitmap with the target it belongs to and its source.
 */
public interface BitmapLoadListener {

    public void onBitmapLoaded(final Bitmap pBitmap, final ImageTarget pTarget, final LoadedFrom loadedFrom);
}
