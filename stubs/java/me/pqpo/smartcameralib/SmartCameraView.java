package me.pqpo.smartcameralib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.cameraview.CameraView;

/**
 * Stand-in for SmartCameraLib's SmartCameraView (me.pqpo:SmartCameraLib, not served here): the stand-in CameraView
 * with a MaskView over it. Automatic capture needs the document detector, which is not rebuilt, so scanning never
 * fires a capture by itself; takePicture() does. cropJpegImage cuts the mask's frame out of a picture.
 */
public class SmartCameraView extends CameraView {
    private final SmartScanner smartScanner = new SmartScanner();
    private MaskView maskView;
    private boolean closeOrOpen;
    private boolean scanning;

    public SmartCameraView(Context context) {
        this(context, null);
    }

    public SmartCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaskView(new MaskView(context));
    }

    public View getMaskView() {
        return maskView;
    }

    public void setMaskView(MaskView maskView) {
        if (this.maskView != maskView) {
            removeView(this.maskView);
            this.maskView = maskView;
            addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public SmartScanner getSmartScanner() {
        return smartScanner;
    }

    /** Whether automatic capture is switched on. */
    public void setCloseOrOpen(boolean closeOrOpen) {
        this.closeOrOpen = closeOrOpen;
    }

    public boolean getCloseOrOpen() {
        return closeOrOpen;
    }

    public void startScan() {
        scanning = true;
    }

    public void stopScan() {
        scanning = false;
    }

    public void onViewDestroy() {
        stopScan();
        stop();
    }

    /**
     * Decodes the picture and cuts out the part under the mask's frame, scaled from this view to the picture;
     * the callback gets null when the picture cannot be decoded.
     */
    public void cropJpegImage(byte[] data, CropCallback callback) {
        Bitmap picture = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (picture == null || getWidth() == 0 || getHeight() == 0) {
            callback.onCropped(picture);
            return;
        }
        RectF mask = maskView.getMaskRect();
        float scaleX = picture.getWidth() / (float) getWidth();
        float scaleY = picture.getHeight() / (float) getHeight();
        int left = clamp(mask.left * scaleX, picture.getWidth() - 1);
        int top = clamp(mask.top * scaleY, picture.getHeight() - 1);
        int right = Math.max(left + 1, clamp(mask.right * scaleX, picture.getWidth()));
        int bottom = Math.max(top + 1, clamp(mask.bottom * scaleY, picture.getHeight()));
        callback.onCropped(Bitmap.createBitmap(picture, left, top, right - left, bottom - top));
    }

    private static int clamp(float value, int max) {
        return Math.max(0, Math.min(Math.round(value), max));
    }

    /** Gets the cropped picture. */
    public interface CropCallback {
        void onCropped(Bitmap cropped);
    }
}
