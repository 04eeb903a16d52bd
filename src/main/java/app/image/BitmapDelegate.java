/*
 * BitmapLoadListener that puts each loaded bitmap directly onto its ImageAware target and ignores
 * where the image was loaded from.
 */
package app.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class BitmapDelegate implements BitmapLoadListener {
    @Override
    public void onBitmapLoaded(Bitmap pBitmap, ImageAware pTarget, LoadedFrom loadedFrom) {
        pTarget.setImageBitmap(pBitmap);
    }
}
