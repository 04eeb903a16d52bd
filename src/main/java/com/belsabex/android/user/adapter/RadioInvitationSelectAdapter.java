/*
 * Binds DemandListForAppResult.DataBean entries as a single-choice list, each row showing a title
 * and an optional status badge colored by status code. A row counts as selectable when is_limit is
 * not "1" and status is "0", "3" or "5". That one test is repeated in bindItem to choose the row
 * background and in onItemClicked to decide between forwarding the tap and showing a toast. The
 * background also depends on position (first, last or middle) and uses the inherited items list
 * for the last-row check.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.retrofit_http_library.models.friend.DemandListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.List;

public class RadioInvitationSelectAdapter extends CommonRecyclerAdapter<DemandListForAppResult.DataBean> {

    public RadioInvitationSelectAdapter(final Context context, final List<DemandListForAppResult.DataBean> items, final int itemLayoutId) {
        super(context, items, itemLayoutId);
    }

    /**
     * Selectable rows with a listener set go to onItemClick. A limited row ("1") shows the
     * restricted-category toast, and every other case shows the already-invited toast.
     */
    private void onItemClicked(DemandListForAppResult.DataBean item, View view) {
        if (itemClickListener != null && !"1".equals(item.getIs_limit()) && ("0".equals(item.getStatus()) || "3".equals(item.getStatus()) || "5".equals(item.getStatus()))) {
            itemClickListener.onItemClick(item);
        } else if ("1".equals(item.getIs_limit())) {
            ToastUtils.showToast(context, "该类别已被限制入库");
        } else {
            ToastUtils.showToast(context, "该供应商已被邀请");
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, DemandListForAppResult.DataBean item) {
        holder.setText(R.id.tv_item_name, item.getTitle());

        // Visibility follows status_text on every bind, and the badge is styled only when it is
        // shown.
        holder.setVisible(R.id.tv_levels, !TextUtils.isEmpty(item.getStatus_text()));
        TextView tv_levels = (TextView) holder.getView(R.id.tv_levels);
        if (!TextUtils.isEmpty(item.getStatus_text())) {
            holder.setText(R.id.tv_levels, item.getStatus_text());
            // Reached only when status_text is non-empty, and it throws NullPointerException if
            // getStatus() is then null. Codes "1" to "5" each get their own drawable and text
            // color, and any other code gets invite7 with white text.
            switch (item.getStatus()) {
                case "1":
                    TimeUtils.setBackgroundResource(tv_levels, R.drawable.invite5, context.getResources());
                    tv_levels.setTextColor(TimeUtils.getColor(context, R.color.orange_ff9e27));
                    break;
                case "2":
                    TimeUtils.setBackgroundResource(tv_levels, R.drawable.invite2, context.getResources());
                    tv_levels.setTextColor(TimeUtils.getColor(context, R.color.orange_ffe4bf));
                    break;
                case "3":
                    TimeUtils.setBackgroundResource(tv_levels, R.drawable.invite4, context.getResources());
                    tv_levels.setTextColor(TimeUtils.getColor(context, R.color.green_4ae888));
                    break;
                case "4":
                    TimeUtils.setBackgroundResource(tv_levels, R.drawable.invite3, context.getResources());
                    tv_levels.setTextColor(TimeUtils.getColor(context, R.color.orange_ffbe47));
                    break;
                case "5":
                    TimeUtils.setBackgroundResource(tv_levels, R.drawable.invite6, context.getResources());
                    tv_levels.setTextColor(TimeUtils.getColor(context, R.color.invite_level_five_text));
                    break;
                default:
                    TimeUtils.setBackgroundResource(tv_levels, R.drawable.invite7, context.getResources());
                    tv_levels.setTextColor(TimeUtils.getColor(context, R.color.WHITE));
                    break;
            }
        }

        ConstraintLayout cl = (ConstraintLayout) holder.getView(R.id.clot);
        // iv_img is reset to visible before the position check, because only the last row hides it
        // and a reused holder may have been a last row.
        holder.setVisible(R.id.iv_img, true);

        // This must match the test in onItemClicked, or rows would look selectable but answer with
        // a toast. First is checked before last, so in a one-item list the only row gets the top
        // drawable and keeps iv_img. In a three-item list, position 0 gets the top drawable,
        // position 2 gets the bottom drawable with iv_img hidden, and position 1 gets a flat
        // color.
        if (!"1".equals(item.getIs_limit()) && ("0".equals(item.getStatus()) || "3".equals(item.getStatus()) || "5".equals(item.getStatus()))) {
            if (position == 0) {
                TimeUtils.setBackgroundResource(cl, R.drawable.shape_friend_item_top_bk, context.getResources());
            } else if (position == items.size() - 1) {
                holder.setVisible(R.id.iv_img, false);
                TimeUtils.setBackgroundResource(cl, R.drawable.shape_friend_apply_bk, context.getResources());
            } else {
                cl.setBackgroundColor(TimeUtils.getColor(context, R.color.gray_FF6A6A6A));
            }
        } else {
            // Rows that are not selectable use the kk_bg drawables at the ends and a lighter gray
            // in the middle.
            if (position == 0) {
                TimeUtils.setBackgroundResource(cl, R.drawable.kk_bg3_select, context.getResources());
            } else if (position == items.size() - 1) {
                holder.setVisible(R.id.iv_img, false);
                TimeUtils.setBackgroundResource(cl, R.drawable.kk_bg2_select_1, context.getResources());
            } else {
                cl.setBackgroundColor(TimeUtils.getColor(context, R.color.gray_dbdbdb));
            }
        }

        // The tap goes through onItemClicked, so taps on rows that are not selectable still reach
        // it and show a toast.
        holder.setItemClickListener(view -> onItemClicked(item, view));
    }
}
