/*
 * Tracks the display's rotation in degrees and reports each change to a subclass through
 * onDisplayOrientationChanged. start stores the display, enables a system orientation listener and
 * pushes the current rotation at once. After that, the listener reports only when the display's
 * rotation differs from the last one it saw. stop disables the listener and clears the display, so
 * any late event is dropped by the null check. Until start runs, getDisplayOrientation returns 0.
 */
package app.camera;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;

/**
 * description: 屏幕方向监听 <br/>
 */
public abstract class OrientationMonitor {

    static final SparseIntArray ROTATION_DEGREES = new SparseIntArray();
    private final OrientationEventListener orientationListener;
    private int displayOrientation = 0;
    Display display;

    public OrientationMonitor(Context context) {
        orientationListener = new OrientationEventListener(context) {

            // Starts at -1, which matches no Surface rotation constant, so the first event always
            // reports.
            private int lastRotation = -1;

            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN || null == display) {
                    return;
                }
                // Reads the display's rotation rather than the raw sensor angle, so only changes
                // in 90-degree steps ever reach subclasses.
                int rotation = display.getRotation();
                if (lastRotation != rotation) {
                    lastRotation = rotation;
                    // For example, Surface.ROTATION_90 maps to 90 degrees here.
                    setDisplayOrientation(ROTATION_DEGREES.get(rotation));
                }
            }
        };
    }

    static {
        ROTATION_DEGREES.put(Surface.ROTATION_0, 0);
        ROTATION_DEGREES.put(Surface.ROTATION_90, 90);
        ROTATION_DEGREES.put(Surface.ROTATION_180, 180);
        ROTATION_DEGREES.put(Surface.ROTATION_270, 270);
    }

    /**
     * @param display the display to use
     */
    public void start(Display display) {
        this.display = display;
        orientationListener.enable();
        // Pushes the current rotation now, so callers do not have to wait for the device to move.
        setDisplayOrientation(ROTATION_DEGREES.get(display.getRotation()));
    }

    void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
        onDisplayOrientationChanged(displayOrientation);
    }

    public abstract void onDisplayOrientationChanged(int displayOrientation);

    public int getDisplayOrientation() {
        return displayOrientation;
    }

    public void stop() {
        orientationListener.disable();
        display = null;
    }
}
