package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Locale;

/**
 * Stand-in for MPAndroidChart's AxisBase (not served here): an axis's range, its labels (how many, and how they
 * are written) and which lines are drawn.
 */
public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private float axisLineWidth = 1f;
    private Float customMinimum;
    private Float customMaximum;
    /** The range the chart shows, set by the chart from its data and the custom bounds. */
    public float mAxisMinimum;
    public float mAxisMaximum;

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels spread evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(count, 25));
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter given, or plain numbers. */
    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = (value, axis) -> value == Math.rint(value)
                    ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.1f", value);
        }
        return valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    public void setAxisMinimum(float min) {
        customMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = max;
    }

    /** Sets the shown range from the data's, where no custom bound is given. */
    public void calculate(float dataMin, float dataMax) {
        mAxisMinimum = customMinimum != null ? customMinimum : dataMin;
        mAxisMaximum = customMaximum != null ? customMaximum : dataMax;
        if (mAxisMaximum <= mAxisMinimum) {
            mAxisMaximum = mAxisMinimum + 1;
        }
    }

    /**
     * The values labels are drawn at: evenly spread over the range when forced, else at whole-number steps no
     * denser than the label count.
     */
    public float[] getEntries() {
        float range = mAxisMaximum - mAxisMinimum;
        if (forceLabels) {
            float[] entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                entries[i] = mAxisMinimum + range * i / (labelCount - 1);
            }
            return entries;
        }
        float step = Math.max(1, Math.round(range / labelCount));
        float first = (float) Math.ceil(mAxisMinimum / step) * step;
        int count = (int) Math.floor((mAxisMaximum - first) / step) + 1;
        float[] entries = new float[Math.max(count, 0)];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = first + i * step;
        }
        return entries;
    }

    public String getFormattedLabel(float value) {
        return getValueFormatter().getFormattedValue(value, this);
    }

    /** The longest of the labels shown. */
    public String getLongestLabel() {
        String longest = "";
        for (float value : getEntries()) {
            String label = getFormattedLabel(value);
            if (label != null && label.length() > longest.length()) {
                longest = label;
            }
        }
        return longest;
    }
}
