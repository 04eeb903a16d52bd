/*
 * Shared chart styling: subclasses or same-package code call styleBarChart or stylePieChart on
 * their charts, take colours from chartColors and names from categoryNames, and use labelCountFor
 * to pick a label count from an axis maximum. The methods only set appearance and layout options
 * on the chart objects passed in.
 */
package app.statistics;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.belsabex.android.R;
import com.belsabex.android.utils.TimeUtils;

public class ChartStyles {
    /**
     * Seven category names at indexes 0 to 6, with the catch-all "其他" last.
     */
    protected final String[] categoryNames = {
            "物资/设备采购",
            "物资/设备租赁",
            "劳务分包",
            "专业分包",
            "施工总承包",
            "设计/咨询/服务",
            "其他"};

    /**
     * Nine colours, two more than the categories; the eighth repeats the second and the ninth
     * repeats the sixth, so items indexed past the seventh share a colour with an earlier one.
     */
    protected static final int[] chartColors = {
            Color.rgb(245, 181, 119),
            Color.rgb(237, 91, 91),
            Color.rgb(84, 84, 180),
            Color.rgb(74, 116, 218),
            Color.rgb(133, 210, 242),
            Color.rgb(242, 187, 205),
            Color.rgb(238, 158, 181),
            Color.rgb(237, 91, 91),
            Color.rgb(242, 187, 205)
    };

    /**
     * Puts the pie legend below the chart, left-aligned, as circle markers in horizontal rows that
     * wrap when entries do not fit one row; only stylePieChart calls it.
     */
    private void styleLegend(PieChart pieChart) {
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(10f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setWordWrapEnabled(true);
        legend.setTextColor(Color.parseColor("#888888"));
        legend.setTextSize(9);
    }


    /**
     * Only the first decimal digit of axisMaximum counts, e.g. 312 gives "3", which maps to 4.
     * Digits 1, 5 and 7 give 6; 2, 4, 6 and 8 give 5; 3 and 9 give 4. A leading "0" or "-" returns
     * labelCount unchanged.
     */
    protected int labelCountFor(int axisMaximum, int labelCount) {
        // String.valueOf of an int is never empty, so taking the first character cannot fail.
        String leadingDigit = String.valueOf(axisMaximum).substring(0, 1);
        switch (leadingDigit) {
            case "1":
                labelCount = 6;
                break;
            case "2":
                labelCount = 5;
                break;
            case "3":
                labelCount = 4;
                break;
            case "4":
                labelCount = 5;
                break;
            case "5":
                labelCount = 6;
                break;
            case "6":
                labelCount = 5;
                break;
            case "7":
                labelCount = 6;
                break;
            case "8":
                labelCount = 5;
                break;
            case "9":
                labelCount = 4;
                break;
        }
        return labelCount;
    }

    protected void styleBarChart(Context ctx, BarChart barChart) {
        // Passing null removes the description text, and with scaling off pinch zoom cannot change
        // the visible range.
        barChart.setDescription(null);
        barChart.setScaleEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(8f);
        int fontColor = TimeUtils.getColor(ctx, R.color.caldroid_darker_gray);
        xAxis.setTextColor(fontColor);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(0.4f);
        YAxis axisRight = barChart.getAxisRight();
        // With the right axis disabled, values appear only on the left axis.
        axisRight.setEnabled(false);
        YAxis axisLeft = barChart.getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        // Fixing the minimum at 0 makes bars start from zero even when every value is large.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setTextColor(TimeUtils.getColor(ctx, R.color.caldroid_darker_gray));
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
    }

    protected void stylePieChart(Context ctx, PieChart pieChart) {
        // Slice values show as shares of the total rather than raw amounts.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        // Offsets are left, top, right, bottom, so the pie gets extra room above it.
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // 中心空白圆形
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(50f);
        // With the transparent circle radius equal to the hole radius, no translucent ring shows
        // around the hole.
        pieChart.setTransparentCircleRadius(50f);
        pieChart.setRotationAngle(0);
        // Slice labels are off, so category names show through the legend instead.
        pieChart.setDrawEntryLabels(false);
        styleLegend(pieChart);
    }

}
