/*
 * Turns chart x-axis values into text labels, either month labels or day-of-month labels built for
 * one given month. The constructor picks the mode and, in day mode, builds a sparse day table.
 * getFormattedValue then truncates the axis value and indexes the month or day table, wrapping
 * with the table length.
 */
package app.popup;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 自定义X轴日期格式转换器
 */
public class MonthAxisFormatter implements IAxisValueFormatter {
    private final BarLineChartBase<?> chart;
    private boolean dayMode;
    /**
     * days stays null in month mode; getFormattedValue reads it only when dayMode is true.
     */
    private String[] days;

    /**
     * Index 0 is January, and each label puts the month number and 月 on two lines.
     */
    private final String[] months = new String[]{
            "1\n月", "2\n月", "3\n月",
            "4\n月", "5\n月", "6\n月", "7\n月",
            "8\n月", "9\n月", "10\n月",
            "11\n月", "12\n月"};

    /**
     * dayNum chooses the day label table, and only 28, 29, 30 and 31 build one. Entry i labels day
     * i+1. Only days 1, 5, 10, 15, 20, 25 and 30 get text, which is month, "-" and the day. Every
     * other entry is an empty string, so that tick shows no label. With dayNum 30 the table has 30
     * entries and index 29 holds the "-30" label.
     */
    public MonthAxisFormatter(BarLineChartBase<?> chart, boolean dayMode, int month, int dayNum) {
        this.chart = chart;
        this.dayMode = dayMode;
        if (dayMode) {
            // month is joined to the text as given, so month 2 with dayNum 28 gives labels such as
            // 2-1 and 2-25.
            switch (dayNum) {
                case 31:
                    days = new String[]{
                            month + "-1", "", "", "",
                            month + "-5", "", "", "",
                            "", month + "-10", "", "",
                            "", "", month + "-15", "",
                            "", "", "", month + "-20",
                            "", "", "", "",
                            month + "-25", "", "", "",
                            "", month + "-30", ""
                    };
                    break;
                case 30:
                    days = new String[]{
                            month + "-1", "", "", "",
                            month + "-5", "", "", "",
                            "", month + "-10", "", "",
                            "", "", month + "-15", "",
                            "", "", "", month + "-20",
                            "", "", "", "",
                            month + "-25", "", "", "",
                            "", month + "-30"
                    };
                    break;
                case 29:
                    days = new String[]{
                            month + "-1", "", "", "",
                            month + "-5", "", "", "",
                            "", month + "-10", "", "",
                            "", "", month + "-15", "",
                            "", "", "", month + "-20",
                            "", "", "", "",
                            month + "-25", "", "", "",
                            ""
                    };
                    break;
                case 28:
                    days = new String[]{
                            month + "-1", "", "", "",
                            month + "-5", "", "", "",
                            "", month + "-10", "", "",
                            "", "", month + "-15", "",
                            "", "", "", month + "-20",
                            "", "", "", "",
                            month + "-25", "", "", "",
                    };
                    break;
            }
        }
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (!dayMode) {
            // The cast applies before %, so value 13.6 becomes 13, 13 % 12 is 1 and the label is 2
            // then 月; values past 11 wrap back round to January.
            return months[(int) value % months.length];
        } else {
            // Same wrapping over the day table: with 31 days, value 40 gives 40 % 31 = 9, whose
            // entry is the month-10 label.
            return days[(int) value % days.length];
        }
    }
}
