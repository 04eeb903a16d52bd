package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (not served here): a vertical axis; the left one is drawn.
 */
public class YAxis extends AxisBase {

    /** Which vertical axis a data set is measured against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
