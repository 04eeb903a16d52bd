package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.ChartData;

/**
 * Stand-in for MPAndroidChart's BarLineScatterCandleBubbleDataProvider (not served here): a chart with axes, as
 * a source of its data.
 */
public interface BarLineScatterCandleBubbleDataProvider {
    ChartData<?> getData();
}
