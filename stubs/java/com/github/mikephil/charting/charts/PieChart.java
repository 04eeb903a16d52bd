/*
 * Turns each entry's share of the total into an arc starting at the rotation angle and draws the
 * slices, the hole and its ring, and then the values and labels. The same angles are used to find
 * the slice under a tap and to place the marker halfway out along that slice's middle. As in
 * MPAndroidChart, the hole and ring default to 50 and 55 percent, and slices start at 270 degrees.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (not served here): a slice per entry in the set's colours, clockwise from
 * the rotation angle, with a hole, and each value (as a percentage of the total when asked) inside its slice or
 * outside joined to it by a line. The legend lists the slices.
 */
public class PieChart extends Chart<PieData> {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether values are shown as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** The radius, in percent of the pie's, of the half-transparent ring around the hole. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Whether each slice's label is written in it. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(set.getEntryForIndex(i).getLabel());
            colors.add(set.getColor(i));
        }
    }

    private float total() {
        float total = 0;
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        return total;
    }

    /** The start angle of each slice, then the end of the last. */
    private float[] sliceAngles() {
        PieDataSet set = mData.getDataSet();
        float total = total();
        float[] angles = new float[set.getEntryCount() + 1];
        angles[0] = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float share = total == 0 ? 0 : Math.abs(set.getEntryForIndex(i).getY()) / total;
            angles[i + 1] = angles[i] + share * 360f;
        }
        return angles;
    }

    @Override
    protected void drawChart(Canvas canvas, float left, float top, float right, float bottom) {
        PieDataSet set = mData.getDataSet();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(right - left, bottom - top) / 2 * (outside ? 0.7f : 0.95f);
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mViewPortHandler.setContent(circle.left, circle.top, circle.right, circle.bottom);
        float[] angles = sliceAngles();
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = angles[i + 1] - angles[i];
            slicePaint.setColor(set.getColor(i));
            // The set's slice space is subtracted from the sweep as degrees. MPAndroidChart treats
            // it as a gap in dp between the slices.
            canvas.drawArc(circle, angles[i], Math.max(0, sweep - set.getSliceSpace()), true, slicePaint);
        }
        if (drawHole) {
            slicePaint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, slicePaint);
            slicePaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100, slicePaint);
        }
        float total = total();
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(set.getValueTextSize() * mDensity);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            double middle = Math.toRadians((angles[i] + angles[i + 1]) / 2);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues && total != 0 ? Math.abs(e.getY()) / total * 100 : e.getY();
                String text = formatValue(set, value, e, 0);
                float at = outside ? radius * 1.25f : radius * (drawHole ? (1 + holeRadius / 100) / 2 : 0.6f);
                if (outside) {
                    slicePaint.setColor(set.getValueLineColor(i));
                    slicePaint.setStrokeWidth(mDensity);
                    canvas.drawLine(cx + cos * radius, cy + sin * radius, cx + cos * radius * 1.15f,
                            cy + sin * radius * 1.15f, slicePaint);
                }
                mValuePaint.setColor(set.getValueTextColor(i));
                canvas.drawText(text, cx + cos * at, cy + sin * at + mValuePaint.getTextSize() / 3, mValuePaint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                float at = radius * 0.8f;
                mValuePaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), cx + cos * at, cy + sin * at, mValuePaint);
            }
        }
    }

    /** The slice under the tap, outside the hole. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        float distance = (float) Math.hypot(dx, dy);
        float radius = circle.width() / 2;
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100)) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float[] angles = sliceAngles();
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float relative = ((angle - angles[i]) % 360 + 360) % 360;
            if (relative < angles[i + 1] - angles[i]) {
                PieEntry e = set.getEntryForIndex(i);
                return new Highlight(e.getX(), e.getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        float[] angles = sliceAngles();
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == high.getX()) {
                double middle = Math.toRadians((angles[i] + angles[i + 1]) / 2);
                float at = circle.width() / 2 * 0.75f;
                return new float[]{circle.centerX() + (float) Math.cos(middle) * at,
                        circle.centerY() + (float) Math.sin(middle) * at};
            }
        }
        return new float[]{circle.centerX(), circle.centerY()};
    }
}
