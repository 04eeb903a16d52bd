package me.pqpo.smartcameralib;

/**
 * Stand-in for SmartCameraView's SmartScanner (me.pqpo:SmartCameraLib, not served here): the document detector
 * (an OpenCV engine) is not rebuilt, so it finds no document in a frame.
 */
public class SmartScanner {
    private boolean preview;

    /** Whether the scanner's view of a frame is to be shown. */
    public void setPreview(boolean preview) {
        this.preview = preview;
    }
}
