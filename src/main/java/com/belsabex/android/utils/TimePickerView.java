/*
 * A date-and-time wheel picker. Callers set options on TimePickerBuilder, and build() passes the
 * builder to the constructor, which copies the options into fields and runs initView once.
 * initView inflates the title bar and buttons (or a caller layout), creates the WheelTime that
 * owns the wheels, applies the year and date ranges, picks the starting value and pushes the
 * styling into WheelTime. Submit parses the wheels' time into a Date for OnTimeSelectListener,
 * cancel reports onDismiss, and both then dismiss the picker.
 */
package com.belsabex.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.belsabex.android.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

public class TimePickerView extends BasePickerView implements View.OnClickListener {

    /**
     * Tags set on the built-in buttons; onClick reads them to tell submit from cancel.
     */
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private static final int DEFAULT_GRAVITY = Gravity.CENTER;
    /**
     * Also the builder's default, so a picker built without setting line spacing gets 1.6.
     */
    private static final float DEFAULT_LINE_SPACING_MULTIPLIER = 1.6F;
    private OnTimeSelectListener listener;
    /**
     * The initial value is replaced by the builder's gravity in the constructor.
     */
    private int gravity = DEFAULT_GRAVITY;
    private float lineSpacing = DEFAULT_LINE_SPACING_MULTIPLIER;
    private boolean[] types;
    private String submitText;
    private String cancelText;
    private String titleText;
    /**
     * For the colour fields below, 0 means "use the base-class default" in initView.
     */
    private int submitColor;
    private int cancelColor;
    private int titleColor;
    private int contentBgColor;
    private int titleBgColor;
    private int submitTextSize;
    private int titleTextSize;
    private int itemTextSize;
    /**
     * 0 means unset; the year range is applied only when both are non-zero and in order.
     */
    private int startYear;
    private int endYear;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Starting value for the wheels; setRange may replace it before setPickerDate reads it.
     */
    private Calendar selectedDate;
    private boolean cyclic;
    private boolean centerLabel;
    /**
     * Passed to both initDialogMode and setDialogOutsideCancel, so it also decides whether outside
     * taps cancel.
     */
    private boolean isDialog;
    private String yearLabel;
    private String monthLabel;
    private String dayLabel;
    private String hourLabel;
    private String minuteLabel;
    private String secondLabel;

    private int xOffset;
    private int labelXOffset;
    private int dividerColor;
    private WheelView.DividerType dividerType;
    private int decorColor;
    private CustomListener customLayoutListener;
    private int layoutResId;
    private boolean cancelable;
    /**
     * Created in initView and null before it; submit and setPickerDate depend on it.
     */
    WheelTime pickerController;
    private Button submitButton;
    private Button cancelButton;
    private TextView titleView;

    public TimePickerView(TimePickerBuilder builder) {
        // The builder's context goes to the base constructor and again to initView for inflation
        // and string resources.
        super(TimePickerBuilder.getContext(builder));
        this.listener = TimePickerBuilder.getListener(builder);
        this.gravity = TimePickerBuilder.getGravity(builder);
        this.types = TimePickerBuilder.getTypes(builder);
        this.submitText = TimePickerBuilder.getSubmitText(builder);
        this.cancelText = TimePickerBuilder.getCancelText(builder);
        this.titleText = TimePickerBuilder.getTitleText(builder);
        this.submitColor = TimePickerBuilder.getSubmitColor(builder);
        this.cancelColor = TimePickerBuilder.getCancelColor(builder);
        this.titleColor = TimePickerBuilder.getTitleColor(builder);
        this.contentBgColor = TimePickerBuilder.getContentBgColor(builder);
        this.titleBgColor = TimePickerBuilder.getTitleBgColor(builder);
        this.submitTextSize = TimePickerBuilder.getSubmitTextSize(builder);
        this.titleTextSize = TimePickerBuilder.getTitleTextSize(builder);
        this.itemTextSize = TimePickerBuilder.getItemTextSize(builder);
        this.startYear = TimePickerBuilder.getStartYear(builder);
        this.endYear = TimePickerBuilder.getEndYear(builder);
        this.startDate = TimePickerBuilder.getStartDate(builder);
        this.endDate = TimePickerBuilder.getEndDate(builder);
        this.selectedDate = TimePickerBuilder.getSelectedDate(builder);
        this.cyclic = TimePickerBuilder.isCyclic(builder);
        this.centerLabel = TimePickerBuilder.isCenterLabel(builder);
        this.isDialog = TimePickerBuilder.isDialog(builder);
        this.yearLabel = TimePickerBuilder.getYearLabel(builder);
        this.monthLabel = TimePickerBuilder.getMonthLabel(builder);
        this.dayLabel = TimePickerBuilder.getDayLabel(builder);
        this.hourLabel = TimePickerBuilder.getHourLabel(builder);
        this.minuteLabel = TimePickerBuilder.getMinuteLabel(builder);
        this.secondLabel = TimePickerBuilder.getSecondLabel(builder);
        this.xOffset = TimePickerBuilder.getXOffset(builder);
        this.labelXOffset = TimePickerBuilder.getLabelXOffset(builder);
        this.dividerColor = TimePickerBuilder.getDividerColor(builder);
        this.customLayoutListener = TimePickerBuilder.getCustomLayoutListener(builder);
        this.layoutResId = TimePickerBuilder.getLayoutRes(builder);
        this.lineSpacing = TimePickerBuilder.getLineSpacing(builder);
        this.cancelable = TimePickerBuilder.isCancelable(builder);
        this.dividerType = TimePickerBuilder.getDividerType(builder);
        this.decorColor = TimePickerBuilder.getDecorColor(builder);
        // The builder's public container is copied into the base-class field before initView runs.
        this.container = builder.container;
        initView(TimePickerBuilder.getContext(builder));
    }

    /**
     * Months come straight from Calendar and are 0-based, so March is passed as 2. With no
     * selectedDate, the current time down to the second is used.
     */
    private void setPickerDate() {
        int year, month, day;
        int hour, minute, second;

        Calendar calendar = Calendar.getInstance();
        if (selectedDate == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        } else {
            year = selectedDate.get(Calendar.YEAR);
            month = selectedDate.get(Calendar.MONTH);
            day = selectedDate.get(Calendar.DAY_OF_MONTH);

            hour = selectedDate.get(Calendar.HOUR_OF_DAY);
            minute = selectedDate.get(Calendar.MINUTE);
            second = selectedDate.get(Calendar.SECOND);
        }
        pickerController.setPicker(year, month, day, hour, minute, second);
    }

    private void initView(Context context) {
        // Base-class setup runs first; the layout is then inflated into the base class's
        // contentContainer.
        initDialogMode(isDialog);
        setDecorColor(decorColor);
        initAnimation();
        initDialog();
        // Without a CustomListener the built-in layout is inflated and styled. With one, the
        // layoutResId layout is handed to the listener, and no click listener or tag is set on its
        // buttons here.
        if (customLayoutListener == null) {
            LayoutInflater.from(context).inflate(R.layout.pickerview_time, contentContainer);
            titleView = (TextView) findViewById(R.id.tvTitle);
            submitButton = (Button) findViewById(R.id.btnSubmit);
            cancelButton = (Button) findViewById(R.id.btnCancel);
            submitButton.setTag(TAG_SUBMIT);
            cancelButton.setTag(TAG_CANCEL);
            submitButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            // Null or empty button text falls back to the picker string resources; a missing title
            // becomes "".
            submitButton.setText(TextUtils.isEmpty(submitText) ? context.getResources().getString(R.string.picker_view_submit) : submitText);
            cancelButton.setText(TextUtils.isEmpty(cancelText) ? context.getResources().getString(R.string.picker_view_cancel) : cancelText);
            titleView.setText(TextUtils.isEmpty(titleText) ? "" : titleText);
            // A colour of 0 selects the default, so passing 0 (fully transparent) also gives the
            // default colour.
            submitButton.setTextColor(submitColor == 0 ? btnTextColor_default : submitColor);
            cancelButton.setTextColor(cancelColor == 0 ? btnTextColor_default : cancelColor);
            titleView.setTextColor(titleColor == 0 ? textColorTitle_default : titleColor);
            // Both buttons use submitTextSize; there is no separate size for cancel.
            submitButton.setTextSize(submitTextSize);
            cancelButton.setTextSize(submitTextSize);
            titleView.setTextSize(titleTextSize);
            RelativeLayout titleLayout = (RelativeLayout) findViewById(R.id.rv_topbar);
            titleLayout.setBackgroundColor(titleBgColor == 0 ? titleBgColor_default : titleBgColor);
        } else {
            customLayoutListener.customLayout(LayoutInflater.from(context).inflate(layoutResId, contentContainer));
        }
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_container);
        contentLayout.setBackgroundColor(contentBgColor == 0 ? contentBgColor_default : contentBgColor);
        // WheelTime must exist before the range, date and styling calls below, which all go
        // through it.
        pickerController = new WheelTime(contentLayout, types, gravity, itemTextSize);

        // 设置年份
        if (startYear != 0 && endYear != 0 && startYear <= endYear) {
            setYearRange();
        }
        // 设置日期
        if (startDate != null && endDate != null) {
            if (startDate.getTimeInMillis() <= endDate.getTimeInMillis()) {
                setRange();
            }
        } else if (startDate != null && endDate == null) { // 只设置了开始时间
            setRange();
        } else if (startDate == null && endDate != null) { // 只设置了终止时间
            setRange();
        }

        // Runs after the range so it uses selectedDate as setRange left it.
        setPickerDate();
        pickerController.setLabels(yearLabel, monthLabel, dayLabel, hourLabel, minuteLabel, secondLabel);
        setDialogOutsideCancel(isDialog);
        pickerController.setCyclic(cyclic);
        pickerController.setDividerColor(dividerColor);
        pickerController.setDividerType(dividerType);
        pickerController.setLineSpacingMultiplier(lineSpacing);
        pickerController.setLabelXOffset(labelXOffset);
        pickerController.setXOffset(xOffset);
        pickerController.setCenterLabel(centerLabel);

    }

    /**
     * Either bound may be null and is passed to WheelTime as is. The remaining steps choose
     * selectedDate. With both bounds, a selection inside the inclusive range is kept and anything
     * else, or none, becomes startDate: for Jan 1 to Jan 31, a selection of Feb 5 becomes Jan 1.
     * With only a start, the selection is always startDate, even if a later one was given; with
     * only an end, it is endDate.
     */
    private void setRange() {
        pickerController.setRangeDate(startDate, endDate);
        if (startDate != null && endDate != null) {
            if (selectedDate == null || selectedDate.getTimeInMillis() < startDate.getTimeInMillis()
                    || selectedDate.getTimeInMillis() > endDate.getTimeInMillis()) {
                // Assigns the same Calendar object, so selectedDate and startDate share one
                // instance.
                selectedDate = startDate;
            }
        } else if (startDate != null) {
            selectedDate = startDate;
        } else if (endDate != null) {
            selectedDate = endDate;
        }
    }

    private void setYearRange() {
        pickerController.setStartYear(startYear);
        pickerController.setEndYear(endYear);
    }

    @Override
    public boolean isCancelable() {
        // The builder default is false.
        return cancelable;
    }

    @Override
    public void onClick(View view) {
        // Relies on a String tag, which initView sets only on the built-in buttons.
        String tag = (String) view.getTag();
        // Submit calls submit() and not onDismiss; cancel calls onDismiss only when a listener is
        // set. Either way the picker is dismissed afterwards.
        if (tag.equals(TAG_SUBMIT)) {
            submit();
        } else if (listener != null) {
            listener.onDismiss();
        }
        dismiss();
    }

    /**
     * Public, so callers can also read the wheels without dismissing. Nothing happens without a
     * listener.
     */
    public void submit() {
        if (listener != null) {
            try {
                // The wheel text is parsed with WheelTime.dateFormat. On a ParseException the
                // stack trace is printed and the listener is not called.
                Date date = WheelTime.dateFormat.parse(pickerController.getTime());
                // contentView is the base-class root view, passed as the callback's View.
                listener.onTimeSelect(date, this.contentView);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);

        void onDismiss();
    }


    /**
     * Collects picker options through chainable setters; build() reads them through the static
     * accessors below.
     */
    public static class TimePickerBuilder {
        private OnTimeSelectListener listener;
        private Context context;
        /**
         * Used only when a CustomListener is set; the built-in branch inflates pickerview_time
         * directly.
         */
        private int layoutRes = R.layout.pickerview_time;
        private CustomListener customLayoutListener;
        /**
         * Six flags, all on by default; this array goes to WheelTime unchanged.
         */
        private boolean[] types = new boolean[]{true, true, true, true, true, true};
        private int gravity = Gravity.CENTER;
        private String submitText;
        private String cancelText;
        private String titleText;
        private int submitColor;
        private int cancelColor;
        private int titleColor;
        private int contentBgColor;
        private int titleBgColor;
        /**
         * Sizes passed to setTextSize, which takes scaled pixels: 17 for both buttons, 18 for
         * title and wheel items.
         */
        private int submitTextSize = 17;
        private int titleTextSize = 18;
        private int itemTextSize = 18;
        private int startYear;
        private int endYear;
        private Calendar startDate;
        private Calendar endDate;
        private Calendar selectedDate;
        private boolean cyclic = false;
        /**
         * Defaults: labels centred, shown as a dialog, not cancelable, wheels not cyclic.
         */
        private boolean centerLabel = true;
        private boolean isDialog = true;
        private String yearLabel;
        private String monthLabel;
        private String dayLabel;
        private String hourLabel;
        private String minuteLabel;
        private String secondLabel;
        private int xOffset;
        private int labelXOffset;
        private int dividerColor;
        private WheelView.DividerType dividerType;
        private float lineSpacing = DEFAULT_LINE_SPACING_MULTIPLIER;
        private boolean cancelable;
        private int decorColor;
        public ViewGroup container;

        public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Each call builds a new picker and view tree from the builder's current state, so one
         * builder can produce several pickers.
         */
        public TimePickerView build() {
            return new TimePickerView(this);
        }

        public TimePickerBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public TimePickerBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public TimePickerBuilder setItemTextSize(int itemTextSize) {
            this.itemTextSize = itemTextSize;
            return this;
        }

        /**
         * setRangeDate bounds can replace this value; see setRange.
         */
        public TimePickerBuilder setSelectedDate(Calendar selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        /**
         * Background colour of the wheels' area; 0 keeps the base-class default.
         */
        public TimePickerBuilder setBgColor(int contentBgColor) {
            this.contentBgColor = contentBgColor;
            return this;
        }

        public TimePickerBuilder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }


        /**
         * Each label goes to WheelTime as given, null included.
         */
        public TimePickerBuilder setLabels(String year, String month, String day, String hour,
                                           String minute, String second) {
            this.yearLabel = year;
            this.monthLabel = month;
            this.dayLabel = day;
            this.hourLabel = hour;
            this.minuteLabel = minute;
            this.secondLabel = second;
            return this;
        }

        public TimePickerBuilder setDialog(boolean dialog) {
            this.isDialog = dialog;
            return this;
        }


        /**
         * Either argument may be null; start after end makes initView skip the range entirely.
         */
        public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }


        public TimePickerBuilder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }


        public TimePickerBuilder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }


        public TimePickerBuilder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public TimePickerBuilder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * The array is kept by reference and is passed to WheelTime when build() runs.
         */
        public TimePickerBuilder setTypes(boolean[] type) {
            this.types = type;
            return this;
        }

        /**
         * Static accessors the TimePickerView constructor uses to read the builder's private
         * fields.
         */
        static String getMinuteLabel(TimePickerBuilder builder) {
            return builder.minuteLabel;
        }

        static String getMonthLabel(TimePickerBuilder builder) {
            return builder.monthLabel;
        }

        static String getSecondLabel(TimePickerBuilder builder) {
            return builder.secondLabel;
        }

        static String getYearLabel(TimePickerBuilder builder) {
            return builder.yearLabel;
        }

        static int getLayoutRes(TimePickerBuilder builder) {
            return builder.layoutRes;
        }

        static float getLineSpacing(TimePickerBuilder builder) {
            return builder.lineSpacing;
        }

        static Calendar getStartDate(TimePickerBuilder builder) {
            return builder.startDate;
        }

        static int getStartYear(TimePickerBuilder builder) {
            return builder.startYear;
        }

        static int getXOffset(TimePickerBuilder builder) {
            return builder.xOffset;
        }

        static int getLabelXOffset(TimePickerBuilder builder) {
            return builder.labelXOffset;
        }

        static OnTimeSelectListener getListener(TimePickerBuilder builder) {
            return builder.listener;
        }

        static boolean[] getTypes(TimePickerBuilder builder) {
            return builder.types;
        }

        static int getTitleBgColor(TimePickerBuilder builder) {
            return builder.titleBgColor;
        }

        static int getContentBgColor(TimePickerBuilder builder) {
            return builder.contentBgColor;
        }

        static int getCancelColor(TimePickerBuilder builder) {
            return builder.cancelColor;
        }

        static int getSubmitColor(TimePickerBuilder builder) {
            return builder.submitColor;
        }

        static int getTitleColor(TimePickerBuilder builder) {
            return builder.titleColor;
        }

        static int getItemTextSize(TimePickerBuilder builder) {
            return builder.itemTextSize;
        }

        static int getSubmitTextSize(TimePickerBuilder builder) {
            return builder.submitTextSize;
        }

        static int getTitleTextSize(TimePickerBuilder builder) {
            return builder.titleTextSize;
        }

        static String getCancelText(TimePickerBuilder builder) {
            return builder.cancelText;
        }

        static String getSubmitText(TimePickerBuilder builder) {
            return builder.submitText;
        }

        static String getTitleText(TimePickerBuilder builder) {
            return builder.titleText;
        }

        static int getDecorColor(TimePickerBuilder builder) {
            return builder.decorColor;
        }

        static boolean isDialog(TimePickerBuilder builder) {
            return builder.isDialog;
        }

        static Context getContext(TimePickerBuilder builder) {
            return builder.context;
        }

        static CustomListener getCustomLayoutListener(TimePickerBuilder builder) {
            return builder.customLayoutListener;
        }

        static boolean isCyclic(TimePickerBuilder builder) {
            return builder.cyclic;
        }

        static Calendar getSelectedDate(TimePickerBuilder builder) {
            return builder.selectedDate;
        }

        static int getDividerColor(TimePickerBuilder builder) {
            return builder.dividerColor;
        }

        static WheelView.DividerType getDividerType(TimePickerBuilder builder) {
            return builder.dividerType;
        }

        static Calendar getEndDate(TimePickerBuilder builder) {
            return builder.endDate;
        }

        static int getEndYear(TimePickerBuilder builder) {
            return builder.endYear;
        }

        static int getGravity(TimePickerBuilder builder) {
            return builder.gravity;
        }

        static boolean isCenterLabel(TimePickerBuilder builder) {
            return builder.centerLabel;
        }

        static boolean isCancelable(TimePickerBuilder builder) {
            return builder.cancelable;
        }

        static String getDayLabel(TimePickerBuilder builder) {
            return builder.dayLabel;
        }

        static String getHourLabel(TimePickerBuilder builder) {
            return builder.hourLabel;
        }
    }
}
