/*
 * Owns a legacy camera for a fragment: it opens the first camera of the wanted facing when the
 * mask view's surface is created, sets preview size, orientation, flash and focus, and streams
 * frames to a stored preview callback. The surface callbacks, onPause and onResume share the
 * camera field and release it in one order: clear the callback, stop preview, release, set null.
 * cameraState becomes 1 once configuration is attempted and 0 when the surface is destroyed, and
 * onResume reopens only when it is 1 and no camera is held. previewWidth and previewHeight start
 * at the screen size and are recomputed on configuration; subclasses read them to size frame
 * buffers.
 */
package com.belsabex.android.user.face;

import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belsabex.android.R;
import com.belsabex.android.common.OcrFaceMaskSurfaceView;

import java.util.List;

public class CameraOverlapFragment extends Fragment {

    protected Camera camera = null;
    protected Camera.CameraInfo cameraInfo = null;
    /**
     * Set to 1 at the start of every configureAndStartPreview call and back to 0 in
     * surfaceDestroyed; onResume reads it to decide whether to reopen.
     */
    protected int cameraState = 0;
    protected OcrFaceMaskSurfaceView maskView = null;
    protected SurfaceView surfaceView = null;
    protected SurfaceHolder surfaceHolder = null;
    /**
     * previewHeight holds the long side and previewWidth the short side, because the camera size
     * is set as (previewHeight, previewWidth).
     */
    int previewWidth;
    int previewHeight;
    Camera.PreviewCallback previewCallback;
    ImageView imageView;
    /**
     * Maps preview coordinates to surface coordinates; rebuilt on every surfaceChanged.
     */
    Matrix scaleMatrix = new Matrix();

    int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    /**
     * Marks the preview as requested before the null check, so onResume can reopen later even when
     * no camera was held yet. Any exception while configuring is printed and leaves the preview
     * not started.
     */
    private void configureAndStartPreview() {

        cameraState = 1;
        if (null == camera) {
            return;
        }
        try {
            Camera.Parameters cameraParam = camera.getParameters();

            // flash off
            List<String> supportedFlashModes = cameraParam.getSupportedFlashModes();
            if (supportedFlashModes != null) {
                if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
            }

            // Compares integer-divided sides, so a 1920x1080 screen gives 120 == 120 and the
            // preview takes the screen size.
            if (getScreenHeight() / 16 == getScreenWidth() / 9) {
                previewHeight = getScreenHeight();
                previewWidth = getScreenWidth();
            } else if (getScreenHeight() / 16 > getScreenWidth() / 9) {
                if (getScreenWidth() >= 1080) {
                    previewHeight = 1920;
                    previewWidth = 1080;
                } else {
                    previewWidth = getScreenWidth();
                    previewHeight = getScreenWidth() * 16 / 9;
                }
            } else {
                // Wider than 16:9 (for example 1280x800, 80 < 88): the supported size with the
                // closest ratio is used, its width going to the long side. The search uses
                // whatever previewWidth and previewHeight hold at this moment.
                List<Camera.Size> previewSizes = cameraParam.getSupportedPreviewSizes();
                Camera.Size optimalPreviewSize = getOptimalPreviewSize(previewWidth, previewHeight, previewSizes);
                previewHeight = optimalPreviewSize.width;
                previewWidth = optimalPreviewSize.height;
            }

            // Camera sizes are landscape, so the long side is passed as the width; the picture
            // size is set to the same pair.
            cameraParam.setPreviewSize(previewHeight, previewWidth);
            cameraParam.setPictureSize(previewHeight, previewWidth);

            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                cameraParam.set("orientation", "portrait");
                cameraParam.set("rotation", 90);
                // The front camera uses 360 minus the sensor orientation, modulo 360, so 270 gives
                // 90 and 0 gives 0. The back camera uses the orientation as is.
                int angle = 0;
                if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    angle = (360 - cameraInfo.orientation) % 360;
                } else {
                    angle = cameraInfo.orientation;
                }

                camera.setDisplayOrientation(angle);
            } else {
                cameraParam.set("orientation", "landscape");
                camera.setDisplayOrientation(0);
            }

            // Only the back camera gets a focus mode: continuous video when the list has it,
            // otherwise auto.
            if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                List<String> focusModes = cameraParam.getSupportedFocusModes();
                if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    cameraParam.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                } else {
                    cameraParam.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
            }

            // Parameters are applied before the callback is installed and the preview started, so
            // the first frames arrive in the configured size.
            camera.setParameters(cameraParam);
            camera.setPreviewCallback(previewCallback);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases any held camera first, then opens the first camera whose facing matches; if opening
     * one throws, the loop goes on to later matching cameras. The same CameraInfo object is filled
     * on each pass and the matched one is kept in cameraInfo.
     */
    private void openCamera(int cameraFacing) {
        if (null != camera) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                try {
                    camera = Camera.open(i);
                    cameraInfo = info;
                    break;
                } catch (RuntimeException e) {
                    camera = null;
                    e.printStackTrace();
                }
            }
        }

        // Any exception from attaching the display or configuring leaves the camera released and
        // the field null.
        try {
            camera.setPreviewDisplay(surfaceHolder);
            configureAndStartPreview();
        } catch (Exception ignored) {
            if (null != camera) {
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Sizes are landscape, so an exact match needs size.width == h and size.height == w. Otherwise
     * it keeps the first size whose width/height ratio is closest to h/w. For h=1280 and w=800
     * (target 1.6), 1920x1080 (diff 0.178) loses to 1280x768 (diff 0.067). An empty list returns
     * null.
     */
    protected Camera.Size getOptimalPreviewSize(int w, int h, List<Camera.Size> sizes) {

        // Try to find an exact size match
        for (Camera.Size size : sizes) {
            if (size.width == h && size.height == w)
                return size;
        }

        // Otherwise take the size with the closest aspect ratio
        float targetRatio = (float) h / w;
        Camera.Size optimalSize = null;
        float minDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float ratio = (float) size.width / size.height;
            if (Math.abs(targetRatio - ratio) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(targetRatio - ratio);
            }
        }
        return optimalSize;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Stored so a later configureAndStartPreview installs it, and applied right away when a camera
     * is already open.
     */
    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        this.previewCallback = previewCallback;
        if (null != camera) {
            camera.setPreviewCallback(previewCallback);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle bundle) {

        final View view = inflater.inflate(R.layout.fragment_take_photo, container, false);
        maskView = (OcrFaceMaskSurfaceView) view.findViewById(R.id.mask_view);
        // The mask is sized to 78% of screen width and 64% of screen height.
        maskView.setMaskSize((int) (getScreenWidth() * 0.78),
                (int) (getScreenHeight() * 0.64));
        imageView = (ImageView) view.findViewById(R.id.scanner_light);
        // Posted so it runs after layout, when the view's width is known; it centres the view
        // horizontally and puts it 18% of the screen height from the top.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                int imageViewWidth = imageView.getWidth();
                int imageViewHeight = imageView.getHeight();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins((getScreenWidth() - imageViewWidth) / 2, (int) (getScreenHeight() * 0.18), 0, 0);
                imageView.setLayoutParams(params);
            }
        });

        // Initial values equal the screen size, so subclasses can size buffers before any camera
        // is opened.
        previewHeight = getScreenHeight();
        previewWidth = getScreenWidth();

        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        // Drawn above the window with a translucent format, so this view overlays the preview.
        surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        // The camera preview goes to the mask view's holder, not to surfaceView's.
        surfaceHolder = maskView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {

                // The reference is dropped first, so openCamera finds nothing to release before it
                // opens.
                camera = null;
                openCamera(cameraFacing);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // For a 1080x1920 surface and a 1080x1920 preview the scale is 1 on both axes;
                // configuration then runs again for the new surface.
                scaleMatrix.setScale((float) width / previewWidth, (float) height / previewHeight);
                configureAndStartPreview();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

                if (null != camera) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                // Back to 0 so onResume does not reopen until the surface is created again.
                cameraState = 0;
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        // The camera is released but cameraState is kept, so onResume can reopen while the surface
        // still exists.
        if (null != camera) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (1 == cameraState && null == camera) {
            openCamera(cameraFacing);
        }
    }
}
