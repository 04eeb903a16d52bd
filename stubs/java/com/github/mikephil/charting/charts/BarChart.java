package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart's BarChart (not served here): one bar per entry, centred on its x, in its set's
 * colour.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private final Paint barPaint = new Paint();
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the x range leaves room for the whole first and last bar. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    @Override
    protected float getXPadding() {
        return fitBars ? mData.getBarWidth() / 2 : 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(mTransformer.pixelX(e.getX() - half), mTransformer.pixelY(Math.max(e.getY(), 0)),
                        mTransformer.pixelX(e.getX() + half), mTransformer.pixelY(Math.min(e.getY(), 0)), barPaint);
            }
        }
    }
}
