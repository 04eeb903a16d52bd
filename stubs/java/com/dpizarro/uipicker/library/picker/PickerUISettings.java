/*
 * Holds the values that PickerUI.setSettings applies. A builder left untouched gives an empty item
 * list, no background colour and auto-dismiss on.
 */
package com.dpizarro.uipicker.library.picker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for uipicker's PickerUISettings (com.dpizarro:uipicker, not served here): the items and options a
 * PickerUI takes in one go.
 */
public class PickerUISettings {
    final List<String> items;
    final int backgroundColor;
    final boolean autoDismiss;
    final boolean itemsClickables;

    private PickerUISettings(Builder builder) {
        items = builder.items;
        backgroundColor = builder.backgroundColor;
        autoDismiss = builder.autoDismiss;
        itemsClickables = builder.itemsClickables;
    }

    /** Collects the settings. */
    public static class Builder {
        private List<String> items = new ArrayList<>();
        private int backgroundColor;
        private boolean autoDismiss = true;
        private boolean itemsClickables = true;

        public Builder withItems(List<String> items) {
            this.items = items;
            return this;
        }

        public Builder withBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder withAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder withItemsClickables(boolean itemsClickables) {
            this.itemsClickables = itemsClickables;
            return this;
        }

        /** Kept for the callers; this stand-in blurs nothing. */
        public Builder withUseBlur(boolean useBlur) {
            return this;
        }

        public PickerUISettings build() {
            return new PickerUISettings(this);
        }
    }
}
