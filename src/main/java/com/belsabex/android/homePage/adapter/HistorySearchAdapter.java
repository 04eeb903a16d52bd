/*
 * Shows search-history strings as tappable rows. Tapping a non-empty entry passes the string to
 * the item click listener, and fast repeated taps are dropped.
 */
package com.belsabex.android.homePage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;

import java.util.List;

public class HistorySearchAdapter extends CommonRecyclerAdapter<String> {

    public HistorySearchAdapter(Context context, List<String> items, int layoutRes) {
        super(context, items, layoutRes);
    }

    private void onItemClick(String data, View view) {
        // Both conditions must hold: a listener must be set, and ClickUtils.isFastDoubleClick must
        // report that this is not a fast repeat tap.
        if (null != itemClickListener && !ClickUtils.isFastDoubleClick()) {
            itemClickListener.onItemClick(data);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, String data) {
        // For a null or empty entry, the text is cleared and the click listener does nothing.
        if (TextUtils.isEmpty(data)) {
            holder.setText(R.id.tv_name, "");
            // The empty listener replaces whatever listener a recycled holder still carries, so a
            // blank row cannot fire the previous entry's click.
            holder.setItemClickListener(view -> {
            });
            return;
        }
        holder.setText(R.id.tv_name, data);
        holder.setItemClickListener(view -> onItemClick(data, view));
    }
}
