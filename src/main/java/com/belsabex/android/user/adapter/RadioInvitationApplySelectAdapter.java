package com.belsabex.android.user.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

/**
 * This is a single-choice list of plain strings. Every row is clickable, and the badge view
 * R.id.tv_levels is always hidden.
 */
public class RadioInvitationApplySelectAdapter extends CommonRecyclerAdapter<String> {

    public RadioInvitationApplySelectAdapter(final Context context, final List<String> items, final int itemLayoutId) {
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

        ConstraintLayout cl = (ConstraintLayout) holder.getView(R.id.clot);
        // The first-row check comes before the last-row check, so in a one-item list the only row
        // gets the first-row background. Middle rows have none, as the layout gives none.
        if (position == 0) {
            TimeUtils.setBackgroundResource(cl, R.drawable.shape_friend_item_top_bk, context.getResources());
        } else if (position == items.size() - 1) {
            TimeUtils.setBackgroundResource(cl, R.drawable.shape_friend_apply_bk, context.getResources());
        } else {
            cl.setBackground(null);
        }

        holder.setVisible(R.id.tv_levels, false);
        holder.setItemClickListener(view -> onItemClicked(item, view));
    }
}
