/*
 * Returns the chart data that a bar, line, scatter, candle or bubble data provider holds, through
 * one static call to its getData.
 */
package app.chart;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;

public final class ChartDataAccessor {

    public static ChartData getChartData(BarLineScatterCandleBubbleDataProvider dataProvider) {
        return dataProvider.getData();
    }
}
