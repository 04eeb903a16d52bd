package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarEntry (not served here): a bar, stacked from its values; its y is their sum.
 */
public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float[] yVals) {
        super(x, 0);
        this.yVals = yVals;
        float sum = 0;
        for (float value : yVals) {
            sum += value;
        }
        setY(sum);
    }

    public float[] getYVals() {
        return yVals;
    }
}
