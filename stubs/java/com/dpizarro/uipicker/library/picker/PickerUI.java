package com.dpizarro.uipicker.library.picker;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for uipicker's PickerUI (com.dpizarro:uipicker, not served here): a panel with one scrolling list of
 * strings, drawn by the platform's NumberPicker. The item the user settles on, or the one slide(position) moves
 * to, is reported to the listener; slide() shows or hides the panel.
 */
public class PickerUI extends LinearLayout {
    private final NumberPicker wheel;
    private List<String> items = new ArrayList<>();
    private PickerUIItemClickListener listener;
    private boolean autoDismiss = true;

    public PickerUI(Context context) {
        this(context, null);
    }

    public PickerUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            report(newVal);
            if (autoDismiss) {
                setVisibility(GONE);
            }
        });
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(Context context, List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
        String[] labels = this.items.isEmpty() ? new String[]{""} : this.items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
    }

    public void setSettings(PickerUISettings settings) {
        setItems(getContext(), settings.items);
        if (settings.backgroundColor != 0) {
            setBackgroundColor(settings.backgroundColor);
        }
        setAutoDismiss(settings.autoDismiss);
        setItemsClickables(settings.itemsClickables);
    }

    public void setColorTextCenter(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(color);
        }
    }

    /** The colour of the other items; the platform wheel draws them all in one colour. */
    public void setColorTextNoCenter(int color) {
    }

    public void setBackgroundColorPanel(int color) {
        setBackgroundColor(color);
    }

    /** The platform wheel draws its own dividers. */
    public void setLinesColor(int color) {
    }

    /** Items are chosen by scrolling the wheel; it has no separate taps to turn off. */
    public void setItemsClickables(boolean itemsClickables) {
    }

    /** Whether scrolling to an item hides the panel. */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setOnClickItemPickerUIListener(PickerUIItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the panel if hidden, else hides it. */
    public void slide() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /** Shows the panel with the item at position chosen. */
    public void slide(int position) {
        setVisibility(VISIBLE);
        int index = Math.max(0, Math.min(position, wheel.getMaxValue()));
        wheel.setValue(index);
        report(index);
    }

    private void report(int position) {
        if (listener != null && position < items.size()) {
            listener.onItemClickPickerUI(1, position, items.get(position));
        }
    }

    /** Told of the chosen item. */
    public interface PickerUIItemClickListener {
        void onItemClickPickerUI(int which, int position, String valueResult);
    }
}
