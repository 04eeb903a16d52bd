package app.image;

import android.graphics.Bitmap;

import app.target.ImageTarget;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class BitmapDelegate implements BitmapLoadListener {
    @Override
    public void onBitmapLoaded(Bitmap pBitmap, ImageTarget pTarget, LoadedFrom loadedFrom) {
        // Passes the bitmap straight to the target and ignores loadedFrom. A null target throws.
        pTarget.setBitmap(pBitmap);
    }
}
