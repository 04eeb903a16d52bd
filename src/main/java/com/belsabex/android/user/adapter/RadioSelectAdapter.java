/*
 * Shows each String in R.id.tv_item_name, and a tap passes that string to onItemClick when a
 * listener is set, with no fast-click guard.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.view.View;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

import java.util.List;

public class RadioSelectAdapter extends CommonRecyclerAdapter<String> {

    public RadioSelectAdapter(final Context context, final List<String> items, final int itemLayoutId) {
        super(context, items, itemLayoutId);
    }

    private void onItemClicked(String item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, String item) {
        holder.setText(R.id.tv_item_name, item);
        holder.setItemClickListener(view -> onItemClicked(item, view));
    }
}
