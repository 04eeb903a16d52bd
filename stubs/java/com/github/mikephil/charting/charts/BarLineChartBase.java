/*
 * Lays out a bar or line chart and draws its axes, grid, data and value labels. It fits the x
 * range to the data, adding the subclass's padding, and starts the y range at zero or the data
 * minimum, whichever is lower. It then places the content area inside the room left by the labels,
 * prepares the shared transformer and has the subclass draw its entries. The marker and tap lookup
 * use that same transformer.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (not served here): a chart with an x axis below and a y axis on
 * the left (the right one is not drawn), their labels and grid lines, and the value labels over the entries.
 * Zooming and dragging are not rebuilt.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The axis argument is ignored: the single transformer, fitted to the left axis, is returned
     * for either axis. MPAndroidChart keeps a separate transformer for each y axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    /** The chart is not zoomed. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** Room left of the first and right of the last entry, in x units. */
    protected float getXPadding() {
        return 0;
    }

    /** Draws the entries once the view port and transformer are set. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void drawChart(Canvas canvas, float left, float top, float right, float bottom) {
        float pad = getXPadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        float yMin = Math.min(0, mData.getYMin());
        mAxisLeft.calculate(yMin, mData.getYMax() + (mData.getYMax() - yMin) * 0.1f);
        float yTextSize = mAxisLeft.getTextSize() * mDensity;
        float xTextSize = mXAxis.getTextSize() * mDensity;
        axisPaint.setTextSize(yTextSize);
        float contentLeft = left + (mAxisLeft.isEnabled()
                ? axisPaint.measureText(mAxisLeft.getLongestLabel()) + 8 * mDensity : 0);
        float contentBottom = bottom - (mXAxis.isEnabled() ? xAxisRenderer.computeAxisHeight(xTextSize) : 0);
        mViewPortHandler.setContent(contentLeft, top + yTextSize, right - 8 * mDensity, contentBottom);
        mTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        if (mAxisLeft.isEnabled()) {
            axisPaint.setTextAlign(Paint.Align.RIGHT);
            for (float value : mAxisLeft.getEntries()) {
                float y = mTransformer.pixelY(value);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    axisPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(contentLeft, y, mViewPortHandler.contentRight(), y, axisPaint);
                }
                axisPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(mAxisLeft.getFormattedLabel(value), contentLeft - 4 * mDensity, y + yTextSize / 3,
                        axisPaint);
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                axisPaint.setStrokeWidth(mAxisLeft.getAxisLineWidth() * mDensity);
                canvas.drawLine(contentLeft, mViewPortHandler.contentTop(), contentLeft, contentBottom, axisPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            axisPaint.setColor(Color.GRAY);
            for (float value : mXAxis.getEntries()) {
                float x = mTransformer.pixelX(value);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(x, mViewPortHandler.contentTop(), x, contentBottom, axisPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                axisPaint.setStrokeWidth(mXAxis.getAxisLineWidth() * mDensity);
                canvas.drawLine(contentLeft, contentBottom, mViewPortHandler.contentRight(), contentBottom, axisPaint);
            }
            xAxisRenderer.renderAxisLabels(canvas, xTextSize);
        }
        drawData(canvas);
        drawValues(canvas);
    }

    private void drawValues(Canvas canvas) {
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setTextSize(set.getValueTextSize() * mDensity);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mValuePaint.setColor(set.getValueTextColor(i));
                canvas.drawText(formatValue(set, e.getY(), e, s), mTransformer.pixelX(e.getX()),
                        mTransformer.pixelY(e.getY()) - 4 * mDensity, mValuePaint);
            }
        }
    }

    /** The entry nearest in x to the tap, within half an x unit. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float value = mTransformer.valueX(x);
        Highlight best = null;
        float bestDistance = 0.5f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            for (int i = 0; set.isHighlightEnabled() && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - value) <= bestDistance) {
                    bestDistance = Math.abs(e.getX() - value);
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight high) {
        return new float[]{mTransformer.pixelX(high.getX()), mTransformer.pixelY(high.getY())};
    }
}
