package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's PieEntry (not served here): a slice, with its index x, its value y and its label,
 * in the (x, value, label) form the app's code builds it with.
 */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float x, float value, String label) {
        super(x, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
