package com.huawei.hms.mlplugin.card.icr.cn;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for Huawei ML Kit's Chinese ID card capture (com.huawei.hms:ml-computer-card-icr-cn, not served here).
 * The card text recognition engine is not rebuilt, so no text is read from a picture: captureImage hands the
 * picture back through onFailure with {@link #NO_TEXT_RECOGNISED}, and a live capture, having no camera, ends
 * with onCanceled.
 */
public class MLCnIcrCapture {
    /** The retCode given to onFailure when no card text could be read. */
    public static final int NO_TEXT_RECOGNISED = 1;

    MLCnIcrCapture(MLCnIcrCaptureConfig config) {
    }

    /** Recognises the card in the picture. */
    public void captureImage(Bitmap bitmap, CallBack callback) {
        callback.onFailure(NO_TEXT_RECOGNISED, bitmap);
    }

    /** Opens the camera to capture a card. */
    public void capture(CallBack callback, Context context) {
        callback.onCanceled();
    }

    /** Told how a capture ended. */
    public interface CallBack {
        void onSuccess(MLCnIcrCaptureResult result);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }
}
