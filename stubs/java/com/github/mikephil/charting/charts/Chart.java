package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's Chart (com.github.PhilJay:MPAndroidChart, not served here): the base of the
 * charts. The library's renderers and animations are not rebuilt: a chart draws its data plainly and at once,
 * with its legend as one wrapping row under it; a tap highlights the nearest entry and draws the marker there.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    private Description description = new Description();
    private IMarker marker;
    private Highlight[] highlighted;
    private float downX;
    private float downY;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and highlights, so the chart shows its empty state. */
    public void clear() {
        mData = null;
        highlighted = null;
        invalidate();
    }

    /** Takes in changed data: recomputes its bounds and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    /** Highlights these entries (null: none) and draws the marker at them. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValues(high == null ? null : new Highlight[]{high});
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /** The chart is not dragged, so there is no deceleration. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    /** Charts are drawn whole at once; these only redraw. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /** The highlight for a tap at this pixel, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The pixel the marker for this highlight is drawn at. */
    protected abstract float[] getMarkerPosition(Highlight high);

    /** Lays out the view port inside the given free area and draws the data. */
    protected abstract void drawChart(Canvas canvas, float left, float top, float right, float bottom);

    /** The legend's labels and colours: by default each labelled data set with its first colour. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mData != null
                && Math.hypot(event.getX() - downX, event.getY() - downY) < 10 * mDensity) {
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSetCount() == 0) {
            mLegendPaint.setColor(Color.rgb(247, 189, 51));
            mLegendPaint.setTextSize(12 * mDensity);
            mLegendPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mLegendPaint);
            return;
        }
        float left = getPaddingLeft() + extraOffsets[0] * mDensity;
        float top = getPaddingTop() + extraOffsets[1] * mDensity;
        float right = getWidth() - getPaddingRight() - extraOffsets[2] * mDensity;
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3] * mDensity;
        if (legend.isEnabled()) {
            bottom -= drawLegend(null, left, right, 0);
        }
        drawChart(canvas, left, top, right, bottom);
        if (legend.isEnabled()) {
            drawLegend(canvas, left, right, bottom);
        }
        if (marker != null && highlighted != null) {
            for (Highlight high : highlighted) {
                Entry entry = entryFor(high);
                if (entry != null) {
                    float[] position = getMarkerPosition(high);
                    marker.refreshContent(entry, high);
                    marker.draw(canvas, position[0], position[1]);
                }
            }
        }
    }

    /** The entry a highlight points at, or null. */
    protected Entry entryFor(Highlight high) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == high.getX()) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    /** Lays out (canvas null) or draws the legend rows from y down; returns their height. */
    private float drawLegend(Canvas canvas, float left, float right, float y) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return 0;
        }
        mLegendPaint.setTextSize(legend.getTextSize() * mDensity);
        mLegendPaint.setTextAlign(Paint.Align.LEFT);
        float lineHeight = mLegendPaint.getTextSize() * 1.6f;
        float dot = mLegendPaint.getTextSize() / 2;
        float space = legend.getXEntrySpace() * mDensity;
        float x = left;
        float rowTop = y;
        for (int i = 0; i < labels.size(); i++) {
            float width = dot * 3 + mLegendPaint.measureText(labels.get(i));
            if (x > left && x + width > right) {
                x = left;
                rowTop += lineHeight;
            }
            if (canvas != null) {
                float baseline = rowTop + lineHeight * 0.7f;
                mLegendPaint.setColor(colors.get(i));
                canvas.drawCircle(x + dot, baseline - dot * 0.8f, dot, mLegendPaint);
                mLegendPaint.setColor(legend.getTextColor());
                canvas.drawText(labels.get(i), x + dot * 3, baseline, mLegendPaint);
            }
            x += width + space;
        }
        return rowTop - y + lineHeight;
    }

    /** The value label of an entry: through the set's formatter, else as a plain number. */
    protected String formatValue(IDataSet<? extends Entry> set, float value, Entry entry, int dataSetIndex) {
        IValueFormatter formatter = set.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler)
                : new DecimalFormat("###,###,##0.#").format(value);
    }
}
