/*
 * Callback that receives a loaded bitmap, the Universal Image Loader target it is meant for, and
 * the source it came from.
 */
package app.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface BitmapLoadListener {

    public void onBitmapLoaded(final Bitmap pBitmap, final ImageAware pTarget, final LoadedFrom loadedFrom);
}
