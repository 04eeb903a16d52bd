package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's FSize (not served here): a width and height.
 */
public class FSize {
    public float width;
    public float height;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** The library pools sizes; the stand-in does not, so this does nothing. */
    public static void recycleInstance(FSize instance) {
    }
}
