/*
 * Shows each string item as the label of the row's checkbox.
 */
package com.belsabex.android.friend;

import android.widget.CheckBox;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

public class DownGroupingtemAdapter extends CommonRecyclerAdapter<String> {
    @Override
    protected void bindItem(CommonViewHolder holder, int position, String item) {
        CheckBox checkbox = (CheckBox) holder.getView(R.id.checkbox);
        checkbox.setText(item);
    }

    /**
     * Passes null as the context to the base class. Being protected, it can only be created by
     * same-package code or subclasses.
     */
    protected DownGroupingtemAdapter() {
        super(null);
    }
}
