/*
 * Binds a list of labelled rows with checkboxes and reports check and uncheck events to an
 * ApplyCheckListener. Both the checkbox and the label text toggle the same row. The adapter never
 * writes back to the CheckableItem, so what a later rebind shows depends on item.isChecked() as
 * the listener leaves it.
 */
package com.belsabex.android.friend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

import java.util.List;

import app.util2.CheckableItem;

public class ApplyCheckItemAdapter
        extends CommonRecyclerAdapter<CheckableItem> {
    /**
     * Must be set before any tap, because both click handlers call it without a null check.
     */
    private ApplyCheckListener listener;

    public ApplyCheckItemAdapter(Context context) {
        super(context);
    }

    private void onRowClick(final CheckBox checkBox, final CheckableItem item, final View v) {
        // A label tap does not toggle the box by itself, so the new state is the inverse of the
        // current one; it is reported first and then applied to the box.
        boolean isChecked = !checkBox.isChecked();
        if (isChecked) {
            listener.onChecked(item);
        } else {
            listener.onUnchecked(item);
        }
        checkBox.setChecked(isChecked);
    }

    private void onCheckBoxClick(final CheckableItem item, final View v) {
        // CheckBox toggles its own state before its click listener runs, so isChecked() here
        // already holds the new state.
        if (((CheckBox) v).isChecked()) {
            listener.onChecked(item);
        } else {
            listener.onUnchecked(item);
        }
    }

    @Override
    public void setItems(List<CheckableItem> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position,
                            final CheckableItem item) {
        CheckBox cb_itemDialogApplyCheck_cb = (CheckBox) holder.getView(R.id.cb_itemDialogApplyCheck_cb);
        holder.setText(R.id.tv_itemDialogApplyCheck_content, item.getLabel());
        cb_itemDialogApplyCheck_cb.setChecked(item.isChecked());
        //单选框
        cb_itemDialogApplyCheck_cb.setOnClickListener(v -> {
            ApplyCheckItemAdapter.this.onCheckBoxClick(item, v);
        });
        //条目
        holder.setViewClickListener(R.id.tv_itemDialogApplyCheck_content, v -> {
            ApplyCheckItemAdapter.this.onRowClick(cb_itemDialogApplyCheck_cb, item, v);
        });
    }

    public void setOnApplyCheckItemAdapterListener(ApplyCheckListener listener) {
        this.listener = listener;
    }

    public interface ApplyCheckListener {
        //选中
        void onChecked(CheckableItem item);

        //取消选中
        void onUnchecked(CheckableItem item);
    }
}
