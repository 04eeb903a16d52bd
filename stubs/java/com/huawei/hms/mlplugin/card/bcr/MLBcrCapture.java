package com.huawei.hms.mlplugin.card.bcr;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for Huawei ML Kit's bank card capture (com.huawei.hms:ml-computer-card-bcr, not served here). The
 * recognition engine and the camera are not rebuilt: a live capture has no frame to read and ends with
 * onCanceled.
 */
public class MLBcrCapture {
    MLBcrCapture(MLBcrCaptureConfig config) {
    }

    /** Opens the camera to capture a bank card. */
    public void captureFrame(Context context, Callback callback) {
        callback.onCanceled();
    }

    /** Told how a capture ended. */
    public interface Callback {
        void onSuccess(MLBcrCaptureResult result);

        void onCanceled();

        void onFailure(int retCode, Bitmap bitmap);

        void onDenied();
    }
}
