package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for pickerview's WheelTime (com.contrarywind:Android-PickerView, not served here): six wheels (year,
 * month, day, hour, minute, second; those not in type[] are hidden) put into the given view, kept inside the year
 * or date range, with months and days following the chosen year and month. getTime() gives the choice in
 * dateFormat.
 */
public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    private final WheelView[] wheels = new WheelView[6];
    private final String[] labels = {"", "", "", "", "", ""};
    private int startYear = 1900;
    private int endYear = 2100;
    private Calendar startDate;
    private Calendar endDate;
    /** The numbers shown first in the month and day wheels, so that an index gives the number. */
    private int monthOffset = 1;
    private int dayOffset = 1;

    /** Puts the wheels into view, which must be a ViewGroup; gravity and textSize are not applied. */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        LinearLayout row = new LinearLayout(view.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(view.getContext());
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnItemSelectedListener(index -> refreshMonthsAndDays());
        wheels[1].setOnItemSelectedListener(index -> refreshMonthsAndDays());
        ((ViewGroup) view).addView(row);
    }

    /** Shows this date and time; month is zero-based as in Calendar. */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        wheels[0].setItems(numbers(startYear, endYear, 0));
        wheels[0].setCurrentItem(year - startYear);
        refreshMonthsAndDays();
        wheels[1].setCurrentItem(month + 1 - monthOffset);
        refreshMonthsAndDays();
        wheels[2].setCurrentItem(day - dayOffset);
        wheels[3].setItems(numbers(0, 23, 3));
        wheels[3].setCurrentItem(h);
        wheels[4].setItems(numbers(0, 59, 4));
        wheels[4].setCurrentItem(m);
        wheels[5].setItems(numbers(0, 59, 5));
        wheels[5].setCurrentItem(s);
    }

    /** The chosen date and time, in dateFormat's pattern. */
    public String getTime() {
        return String.format(Locale.ROOT, "%d-%02d-%02d %02d:%02d:%02d", year(), month(), day(),
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] given = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < given.length; i++) {
            labels[i] = given[i] == null ? "" : given[i];
        }
        setPicker(year(), month() - 1, day(), wheels[3].getCurrentItem(), wheels[4].getCurrentItem(),
                wheels[5].getCurrentItem());
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    /** Either bound may be null; the year range follows the bounds given. */
    public void setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
        }
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    /** Drawing options of the real wheels; the platform wheel draws its own. */
    public void setDividerColor(int dividerColor) {
    }

    public void setDividerType(WheelView.DividerType dividerType) {
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    }

    public void setLabelXOffset(int labelXOffset) {
    }

    public void setXOffset(int xOffset) {
    }

    public void setCenterLabel(boolean isCenterLabel) {
    }

    private int year() {
        return startYear + wheels[0].getCurrentItem();
    }

    private int month() {
        return monthOffset + wheels[1].getCurrentItem();
    }

    private int day() {
        return dayOffset + wheels[2].getCurrentItem();
    }

    /** The first month the chosen year allows (1-based). */
    private int firstMonth() {
        return startDate != null && year() == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
    }

    private int lastMonth() {
        return endDate != null && year() == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
    }

    private int firstDay() {
        return startDate != null && year() == startDate.get(Calendar.YEAR)
                && month() == startDate.get(Calendar.MONTH) + 1 ? startDate.get(Calendar.DAY_OF_MONTH) : 1;
    }

    private int lastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year(), month() - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return endDate != null && year() == endDate.get(Calendar.YEAR) && month() == endDate.get(Calendar.MONTH) + 1
                ? Math.min(last, endDate.get(Calendar.DAY_OF_MONTH)) : last;
    }

    /** Refills the month and day wheels for the chosen year and month, keeping the chosen numbers where allowed. */
    private void refreshMonthsAndDays() {
        int month = month();
        int day = day();
        monthOffset = firstMonth();
        wheels[1].setItems(numbers(monthOffset, lastMonth(), 1));
        wheels[1].setCurrentItem(Math.max(month, monthOffset) - monthOffset);
        dayOffset = firstDay();
        wheels[2].setItems(numbers(dayOffset, lastDay(), 2));
        wheels[2].setCurrentItem(Math.max(day, dayOffset) - dayOffset);
    }

    private List<String> numbers(int from, int to, int column) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add((column == 0 ? String.valueOf(i) : String.format(Locale.ROOT, "%02d", i)) + labels[column]);
        }
        return items;
    }
}
