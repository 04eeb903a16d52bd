/*
 * Turns chart axis values into category names by treating each value as an index into the supplied
 * list, wrapping around with modulo.
 */
package app.popup;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zalbelia.retrofit_http_library.models.user.BaseDataResult;

import java.util.List;

public class CollectTypeAxisFormatter implements IAxisValueFormatter {

    private final BarLineChartBase<?> chart;
    private List<BaseDataResult.DataBean.CollectTypeBean> collectTypeList;

    public CollectTypeAxisFormatter(BarLineChartBase<?> chart, List<BaseDataResult.DataBean.CollectTypeBean> collectTypeList) {
        this.chart = chart;
        this.collectTypeList = collectTypeList;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The float is cut toward zero before the modulo, so with three entries 4.7 becomes 4 and
        // maps to index 1. An empty list throws ArithmeticException.
        return collectTypeList .get((int) value % collectTypeList .size()).getName();
    }

}
