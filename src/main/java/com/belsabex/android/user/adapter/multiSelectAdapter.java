/*
 * Binds each selectable group row: it shows the item's name, hides the divider under the last row,
 * and shows a check icon when the item's is_selected flag is "1". Tapping a row flips that flag on
 * the item object itself and refreshes only that row's icon. The selection therefore lives in the
 * items, and getSelectedItems hands back every row with its current flag.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.friend.SelectedGroupForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

import java.util.List;

public class multiSelectAdapter extends CommonRecyclerAdapter<SelectedGroupForAppResult.DataBean> {

    public multiSelectAdapter(Context context, List<SelectedGroupForAppResult.DataBean> items, int layoutId) {
        super(context, items, layoutId);
    }


    @Override
    protected void bindItem(CommonViewHolder holder, int position, SelectedGroupForAppResult.DataBean item) {
        holder.setText(R.id.title2, item.getName());
        // The else branch is needed because a row view that was last bound as the final position
        // would otherwise keep its divider hidden.
        if (position == items.size() - 1) {
            holder.setVisible(R.id.view_line,  false);
        } else {
            holder.setVisible(R.id.view_line, true);
        }
        holder.setVisible(R.id.multi_selection_iv, "1".equals(item.getIs_selected()));
        holder.setItemClickListener(v -> toggleSelection(item, holder, v));
    }

    private static void toggleSelection(SelectedGroupForAppResult.DataBean item, CommonViewHolder holder, View v) {
        // Any value other than "1", including null, counts as unselected and becomes "1".
        item.setIs_selected("1".equals(item.getIs_selected()) ? "0" : "1");
        holder.setVisible(R.id.multi_selection_iv, "1".equals(item.getIs_selected()));
    }
    /**
     * Returns the whole backing list, chosen and unchosen rows alike, not a filtered copy.
     */
    public List<SelectedGroupForAppResult.DataBean> getSelectedItems() {
        return items;
    }
}
