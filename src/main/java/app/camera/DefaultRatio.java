/*
 * Holds the 4:3 aspect ratio used as the default.
 */
package app.camera;

import com.google.android.cameraview.base.AspectRatio;

public interface DefaultRatio {
    AspectRatio AMOUNT_DEFAULT = AspectRatio.of(4, 3);
}
