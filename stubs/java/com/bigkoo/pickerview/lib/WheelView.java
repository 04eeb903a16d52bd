package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Stand-in for pickerview's WheelView (com.contrarywind:Android-PickerView, not served here): one scrolling column
 * of choices, drawn by the platform's NumberPicker. It tells its listener the index the user settles on.
 */
public class WheelView extends NumberPicker {
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onItemSelected(newVal);
            }
        });
    }

    /** Shows these choices; the current index is kept where it still exists. An empty or null list shows a blank. */
    public void setItems(List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int current = Math.min(getValue(), labels.length - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setValue(current);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(0, Math.min(index, getMaxValue())));
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Told of the index the user scrolled to. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /** How wide the divider lines are drawn: the whole column or the text only. */
    public enum DividerType {
        FILL, WRAP
    }
}
