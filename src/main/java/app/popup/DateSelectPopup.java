/*
 * Builds a bottom sheet with a year wheel, a month wheel and a year/month radio pair, and on
 * confirm reports either the year label alone or the year-and-month label, always with both wheel
 * indexes. The constructor fills the ten year labels once from the current year, so an index a
 * caller hands back maps to the same year only within that calendar year. The radios only toggle
 * the month wheel's visibility, while onConfirmClick reads the month radio's checked state to pick
 * which listener method runs. Call show after construction; the listener can be set any time
 * before confirm.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belsabex.android.R;

import java.util.Calendar;

/**
 * Bottom picker of a statistics period: a whole year, or one month of a year. The years run from
 * nine years ago to the current one. The listener gets the labels shown ("2024年", "2024年5月")
 * and the year and month indexes, which a caller hands back to preselect them next time.
 */
public class DateSelectPopup {

    private PopupWindow popupWindow;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final RadioButton monthRadio;
    /**
     * Ten year labels, oldest first; index 9 is the current year, and onConfirmClick maps the year
     * wheel's value back into this array.
     */
    private final String[] years = new String[10];
    private OnDateSelectListener listener;

    /**
     * yearIndex and monthIndex preselect the wheels; -1 means the current year or month.
     * monthMode starts on the month choice instead of the year.
     */
    public DateSelectPopup(Context context, String title, int yearIndex, int monthIndex, boolean monthMode) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_date_select, null);
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(title);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < years.length; i++) {
            // For a current year Y this gives Y - 10 + 1 + i, so i = 0 is Y-9 and i = 9 is Y.
            years[i] = (now.get(Calendar.YEAR) - years.length + 1 + i) + "年";
        }
        String[] months = new String[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = (i + 1) + "月";
        }
        yearPicker = setupWheel(contentView.findViewById(R.id.year_picker), years,
                yearIndex < 0 ? years.length - 1 : yearIndex);
        monthPicker = setupWheel(contentView.findViewById(R.id.month_picker), months,
                monthIndex < 0 ? now.get(Calendar.MONTH) : monthIndex);
        monthRadio = contentView.findViewById(R.id.rb_month);
        RadioButton yearRadio = contentView.findViewById(R.id.rb_year);
        yearRadio.setOnClickListener(v -> monthPicker.setVisibility(View.GONE));
        monthRadio.setOnClickListener(v -> monthPicker.setVisibility(View.VISIBLE));
        (monthMode ? monthRadio : yearRadio).setChecked(true);
        // The radio click listeners run only on taps, so the starting visibility has to be set
        // here to match the checked radio.
        monthPicker.setVisibility(monthMode ? View.VISIBLE : View.GONE);
        // popupWindow is still null at this point; the lambda reads the field only when tapped,
        // after the constructor has assigned it.
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(v -> popupWindow.dismiss());
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClick);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The wheel's range 0..length-1 matches the labels one to one, so getValue is an index into
     * labels; an index past the end is clamped to the last label.
     */
    private static NumberPicker setupWheel(NumberPicker wheel, String[] labels, int index) {
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        // Without wrapping, scrolling stops at the first and last label instead of going round
        // from the last year to the oldest.
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(Math.min(index, labels.length - 1));
        return wheel;
    }

    private void onConfirmClick(View view) {
        // The popup closes on confirm even when no listener is set.
        popupWindow.dismiss();
        if (listener == null) {
            return;
        }
        int yearIndex = yearPicker.getValue();
        // The month index is read in year mode too and passed to onYearSelected, so a caller can
        // restore the month wheel next time.
        int monthIndex = monthPicker.getValue();
        String year = years[yearIndex];
        if (monthRadio.isChecked()) {
            // With year label "Y年" and monthIndex 4 this reports "Y年5月".
            listener.onMonthSelected(year + (monthIndex + 1) + "月", year, yearIndex, monthIndex);
        } else {
            listener.onYearSelected(year, yearIndex, monthIndex);
        }
    }

    public void show(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void setOnSelectDatePopWindowListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Told of the chosen period; monthIndex is 0-based.
     */
    public interface OnDateSelectListener {
        void onYearSelected(String year, int yearIndex, int monthIndex);

        void onMonthSelected(String date, String year, int yearIndex, int monthIndex);
    }
}
