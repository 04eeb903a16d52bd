/*
 * Maps chart axis values to tender names by index into the supplied list, wrapping with modulo so
 * that any non-negative value lands on an entry.
 */
package app.popup;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zalbelia.retrofit_http_library.models.user.ItemDetailResult;

import java.util.List;

public class TenderAxisFormatter implements IAxisValueFormatter {

    private final BarLineChartBase<?> chart;
    private List<ItemDetailResult.DataBean.TenderCollectBean> tenderList;

    public TenderAxisFormatter(BarLineChartBase<?> chart, List<ItemDetailResult.DataBean.TenderCollectBean> tenderList) {
        this.chart = chart;
        this.tenderList = tenderList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The value is cut to an int before the modulo. With four tenders, 5.2 becomes 5 and 5 % 4
        // = 1, which selects the second name.
        return tenderList.get((int) value % tenderList.size()).getName();
    }

}
