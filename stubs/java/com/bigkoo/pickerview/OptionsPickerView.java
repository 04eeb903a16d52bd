/*
 * Lays out the whole picker at construction: a bar with 取消, title and 确定 above three wheels.
 * setPicker fills the wheels afterwards. Choosing on the first or second wheel refills the wheels
 * to its right, and a touch on the dimmed area outside closes the picker.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for pickerview's OptionsPickerView (com.contrarywind:Android-PickerView, not served here): a bottom
 * picker of up to three linked wheels (e.g. province, city, district) under a bar with 取消, the title and 确定.
 * 确定 hands the chosen indexes to the listener and closes it; 取消 closes it.
 */
public class OptionsPickerView extends BasePickerView {
    private final Builder builder;
    private final WheelView[] wheels = new WheelView[3];
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        initDialogMode(false);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(builder.bgColor == 0 ? contentBgColor_default : builder.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(titleBgColor_default);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = barButton("取消", builder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(builder.titleColor == 0 ? textColorTitle_default : builder.titleColor);
        Button submit = barButton("确定", 0);
        submit.setOnClickListener(v -> submit());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            if (builder.textColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheels[i].setTextColor(builder.textColor);
            }
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnItemSelectedListener(index -> refreshLinkedWheels());
        wheels[1].setOnItemSelectedListener(index -> refreshLinkedWheels());
        panel.addView(bar);
        panel.addView(row);
        contentContainer.addView(panel);
        setDialogOutsideCancel(true);
    }

    private Button barButton(String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color == 0 ? btnTextColor_default : color);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    /**
     * Sets the choices: options2.get(i) are those under the i-th first choice, options3.get(i).get(j) those under
     * the j-th second choice; either may be null for fewer wheels. The builder's selection is shown.
     */
    public void setPicker(List<?> options1, List<? extends List<?>> options2,
                          List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1 == null ? Collections.emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setItems(this.options1);
        wheels[0].setCurrentItem(builder.option1);
        refreshLinkedWheels();
        wheels[1].setCurrentItem(builder.option2);
        refreshLinkedWheels();
        wheels[2].setCurrentItem(builder.option3);
    }

    /** Refills the second and third wheels for the first and second choices. */
    private void refreshLinkedWheels() {
        int first = wheels[0].getCurrentItem();
        List<?> second = options2 != null && first < options2.size() ? options2.get(first) : null;
        wheels[1].setItems(second);
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        List<? extends List<?>> thirdGroups = options3 != null && first < options3.size() ? options3.get(first) : null;
        int secondIndex = wheels[1].getCurrentItem();
        wheels[2].setItems(thirdGroups != null && secondIndex < thirdGroups.size() ? thirdGroups.get(secondIndex) : null);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
    }

    private void submit() {
        if (builder.listener != null) {
            builder.listener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), contentView);
        }
        dismiss();
    }

    /** Told of the chosen indexes when 确定 is pressed. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** Collects the picker's title, colours and first selection. */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private int titleColor;
        private int cancelColor;
        private int textColor;
        private int bgColor;
        private int option1;
        private int option2;
        private int option3;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /** Colour of the choices (drawn from Android 10 on). */
        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        /** Kept for the callers; the platform wheel keeps its own text size. */
        public Builder setTextSize(int textSize) {
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.option1 = option1;
            this.option2 = option2;
            this.option3 = option3;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
