package stubs.device;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stand-in for the phone's camera (android.hardware.Camera) under Robolectric, which has none: one front camera,
 * mounted at 270° as on most phones, whose preview size is the display's. It sees the picture file named by the
 * system property {@value #PICTURE_PROPERTY} (as the cameraview stand-in does): while previewing it hands that
 * picture, scaled to the preview size and turned as the sensor sees it, as NV21 frames to the preview callback,
 * about twenty a second, on the main looper. Without the property it sees nothing and sends no frames.
 */
@Implements(Camera.class)
public class FrontCamera extends ShadowCamera {
    /** System property naming the picture file the camera sees. */
    public static final String PICTURE_PROPERTY = "belsabex.camera.picture";

    /** The cameras sending frames, stopped between tests. */
    private static final Set<FrontCamera> SENDING = Collections.synchronizedSet(new HashSet<>());

    private Thread frames;

    @Implementation
    protected static int getNumberOfCameras() {
        return 1;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo info) {
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        info.orientation = 270;
    }

    /** The parameters, offering one preview size: the display's, in the sensor's landscape order. */
    @Override
    @Implementation
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        if (parameters.get("preview-size-values") == null || !parameters.get("preview-size-values").equals(displaySize())) {
            parameters.set("preview-size-values", displaySize());
            parameters.set("preview-size", displaySize());
        }
        return parameters;
    }

    @Override
    @Implementation
    protected void startPreview() {
        super.startPreview();
        synchronized (this) {
            if (frames != null && frames.isAlive()) {
                return;
            }
            frames = new Thread(this::sendFrames, "front-camera");
            frames.setDaemon(true);
            SENDING.add(this);
            frames.start();
        }
    }

    /** Stops every camera's frames: the test that opened them is over. */
    @Resetter
    public static void stopAll() {
        SENDING.clear();
        clearCameraInfo();
    }

    private void sendFrames() {
        Handler main = new Handler(Looper.getMainLooper());
        Object test = RuntimeEnvironment.getApplication();
        Camera.Size size = null;
        byte[] frame = null;
        try {
            while (SENDING.contains(this) && isPreviewing() && !isReleased() && test == RuntimeEnvironment.getApplication()) {
                if (!getParameters().getPreviewSize().equals(size)) {
                    size = getParameters().getPreviewSize();
                    frame = frame(size.width, size.height);
                }
                if (frame == null) {
                    return;
                }
                byte[] sent = frame;
                main.post(() -> {
                    if (SENDING.contains(this) && isPreviewing() && !isReleased()) {
                        invokePreviewCallback(sent);
                    }
                });
                Thread.sleep(50);
            }
        } catch (InterruptedException | IOException e) {
            // no more frames
        } finally {
            SENDING.remove(this);
        }
    }

    private static String displaySize() {
        DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        return Math.max(display.widthPixels, display.heightPixels) + "x" + Math.min(display.widthPixels, display.heightPixels);
    }

    /**
     * The picture as an NV21 frame of the sensor's width and height, or null when the camera sees none. A front
     * camera's frame, mirrored and turned a quarter clockwise (as apps show it), gives the picture upright: frame
     * pixel (x, y) is the picture's (height - 1 - y, width - 1 - x), the picture scaled to height × width.
     */
    private static byte[] frame(int width, int height) throws IOException {
        String path = System.getProperty(PICTURE_PROPERTY);
        BufferedImage picture = path == null ? null : ImageIO.read(new File(path));
        if (picture == null) {
            return null;
        }
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB((height - 1 - y) * picture.getWidth() / height,
                        (width - 1 - x) * picture.getHeight() / width);
                int r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
                nv21[y * width + x] = (byte) clamp((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
                if (y % 2 == 0 && x % 2 == 0) {
                    int uv = width * height + y / 2 * width + x;
                    nv21[uv] = (byte) clamp((112 * r - 94 * g - 18 * b + 128 >> 8) + 128);
                    nv21[uv + 1] = (byte) clamp((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128);
                }
            }
        }
        return nv21;
    }

    static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
