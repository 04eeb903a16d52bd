package com.google.android.cameraview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for google cameraview's CameraView (not served here): there is no camera device, so the camera sees
 * the picture file named by the system property {@value #PICTURE_PROPERTY}. start() opens it and shows it as the
 * preview; takePicture() hands its bytes to the callbacks. Without the property the camera stays closed and
 * takes nothing.
 */
public class CameraView extends FrameLayout {
    /** System property naming the picture file the stand-in camera sees. */
    public static final String PICTURE_PROPERTY = "belsabex.camera.picture";

    private final List<Callback> callbacks = new ArrayList<>();
    private final ImageView preview;
    private byte[] picture;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens the camera: reads the picture it sees and shows it. */
    public void start() {
        String path = System.getProperty(PICTURE_PROPERTY);
        try {
            picture = path == null ? null : Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            picture = null;
        }
        if (picture != null) {
            preview.setImageBitmap(BitmapFactory.decodeByteArray(picture, 0, picture.length));
            for (Callback callback : callbacks) {
                callback.onCameraOpened(this);
            }
        }
    }

    public void stop() {
        if (picture != null) {
            picture = null;
            preview.setImageDrawable(null);
            for (Callback callback : callbacks) {
                callback.onCameraClosed(this);
            }
        }
    }

    /** Hands the picture the camera sees to every callback, on the main thread; nothing while closed. */
    public void takePicture() {
        byte[] taken = picture;
        if (taken != null) {
            post(() -> {
                for (Callback callback : callbacks) {
                    callback.onPictureTaken(this, taken.clone());
                }
            });
        }
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** Told of the camera's events. */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
