package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's Transformer (not served here): maps data values to pixels of the view port.
 */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xMax = 1;
    private float yMin;
    private float yMax = 1;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the data values shown at the edges of the view port. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xMax = xMax == xMin ? xMin + 1 : xMax;
        this.yMin = yMin;
        this.yMax = yMax == yMin ? yMin + 1 : yMax;
    }

    public float pixelX(float x) {
        return viewPortHandler.contentLeft()
                + (x - xMin) / (xMax - xMin) * (viewPortHandler.contentRight() - viewPortHandler.contentLeft());
    }

    public float pixelY(float y) {
        return viewPortHandler.contentBottom()
                - (y - yMin) / (yMax - yMin) * (viewPortHandler.contentBottom() - viewPortHandler.contentTop());
    }

    /** The data x shown at this pixel. */
    public float valueX(float pixelX) {
        return xMin + (pixelX - viewPortHandler.contentLeft())
                / (viewPortHandler.contentRight() - viewPortHandler.contentLeft()) * (xMax - xMin);
    }
}
