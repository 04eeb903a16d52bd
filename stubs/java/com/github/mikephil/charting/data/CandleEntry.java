package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's CandleEntry (not served here): a candle, whose y is the middle of open and close.
 */
public class CandleEntry extends Entry {
    private final float high;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (open + close) / 2f);
        this.high = shadowH;
    }

    public float getHigh() {
        return high;
    }
}
