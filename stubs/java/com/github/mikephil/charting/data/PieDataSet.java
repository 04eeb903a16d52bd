package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieDataSet (not served here): the slices, and how their value labels are placed:
 * inside the slices, or outside joined to them by a line.
 */
public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private List<Integer> valueLineColors = new ArrayList<>();

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** Gap between slices, in degrees. */
    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** The stand-in does not move a highlighted slice out. */
    public void setSelectionShift(float shift) {
    }

    /** The stand-in draws value lines of one fixed shape. */
    public void setValueLinePart1OffsetPercentage(float percent) {
    }

    public void setValueLinePart1Length(float length) {
    }

    public void setValueLinePart2Length(float length) {
    }

    /** Colours of the lines to outside value labels, one per slice, repeating. */
    public void setValueLineColor(List<Integer> colors) {
        valueLineColors = new ArrayList<>(colors);
    }

    /** The line colour of the index-th slice: the given colours, else the slice's own. */
    public int getValueLineColor(int index) {
        return valueLineColors.isEmpty() ? getColor(index) : valueLineColors.get(index % valueLineColors.size());
    }

    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }

    /** Where value labels go. */
    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }
}
