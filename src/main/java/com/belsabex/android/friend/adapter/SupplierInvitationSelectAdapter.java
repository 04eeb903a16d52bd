/*
 * Binds a list of buyer demand categories to choose from. Each row shows a title, an optional
 * status badge coloured by status code, and a background. The background shows whether the
 * category can be chosen and whether the row is first, last, in the middle or alone. A row is
 * selectable when is_limit is not "1" and status is "0", "3" or "5". bindItem uses that test to
 * pick the background set, and onSelectClick uses it to choose between reporting the item to the
 * inherited item click listener and showing a toast. The two tests must stay identical, or rows
 * will look selectable but refuse taps.
 */
package com.belsabex.android.friend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.retrofit_http_library.models.friend.BuyerDemandListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.List;

public class SupplierInvitationSelectAdapter
        extends CommonRecyclerAdapter<BuyerDemandListForAppResult.DataBean> {
    private boolean enabled;

    public SupplierInvitationSelectAdapter(Context context, List<BuyerDemandListForAppResult.DataBean> items, int layoutResId, boolean enabled) {
        super(context, items, layoutResId);
        this.enabled = enabled;
    }

    private void onSelectClick(final BuyerDemandListForAppResult.DataBean item, final View v) {
        // Example: is_limit "0" with status "3" reports the item, and is_limit "1" always shows
        // the restricted-category toast. With a listener set, any other status such as "1" or "2"
        // shows the already-applied toast.
        if (itemClickListener != null && !"1".equals(item.getIs_limit()) &&
                ("0".equals(item.getStatus()) || "3".equals(item.getStatus()) || "5".equals(item.getStatus()))) {
            itemClickListener.onItemClick(item);
        } else if ("1".equals(item.getIs_limit())) {
            ToastUtils.showToast(context, "该类别已被限制入库");
        } else {
            ToastUtils.showToast(context, "该采购商已发出过申请");
        }
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position,
                            final BuyerDemandListForAppResult.DataBean item) {
        holder.setText(R.id.tv_itemActivitySelectReapplyCategory_name, item.getTitle());
        // The badge appears only for a non-empty status_text. When it is hidden, its text and
        // colours are left as they were and are not reset.
        holder.setVisible(R.id.tv_itemActivitySelectReapplyCategory_status, !TextUtils.isEmpty(item.getStatus_text()));
        TextView tv_itemActivitySelectReapplyCategory_status = (TextView) holder.getView(R.id.tv_itemActivitySelectReapplyCategory_status);
        if (!TextUtils.isEmpty(item.getStatus_text())) {
            holder.setText(R.id.tv_itemActivitySelectReapplyCategory_status, item.getStatus_text());
            // Statuses "1" to "5" each get their own drawable and text colour. Any other status,
            // including "0", falls to the default grey style.
            switch (item.getStatus()) {
                case "1":
                    TimeUtils.setBackgroundResource(tv_itemActivitySelectReapplyCategory_status, R.drawable.shape_apply_file_review, context.getResources());
                    tv_itemActivitySelectReapplyCategory_status.setTextColor(TimeUtils.getColor(context, R.color.color_ffc000));
                    break;
                case "2":
                    TimeUtils.setBackgroundResource(tv_itemActivitySelectReapplyCategory_status, R.drawable.shape_apply_file_pass, context.getResources());
                    tv_itemActivitySelectReapplyCategory_status.setTextColor(TimeUtils.getColor(context, R.color.color_00dd34));
                    break;
                case "3":
                    TimeUtils.setBackgroundResource(tv_itemActivitySelectReapplyCategory_status, R.drawable.shape_apply_file_reject, context.getResources());
                    tv_itemActivitySelectReapplyCategory_status.setTextColor(TimeUtils.getColor(context, R.color.color_ff0000));
                    break;
                case "4":
                    TimeUtils.setBackgroundResource(tv_itemActivitySelectReapplyCategory_status, R.drawable.shape_apply_file_suspend, context.getResources());
                    tv_itemActivitySelectReapplyCategory_status.setTextColor(TimeUtils.getColor(context, R.color.color_666666));
                    break;
                case "5":
                    TimeUtils.setBackgroundResource(tv_itemActivitySelectReapplyCategory_status, R.drawable.shape_apply_file_overdue, context.getResources());
                    tv_itemActivitySelectReapplyCategory_status.setTextColor(TimeUtils.getColor(context, R.color.color_ff6f00));
                    break;
                default:
                    TimeUtils.setBackgroundResource(tv_itemActivitySelectReapplyCategory_status, R.drawable.shape_napply_file_review, context.getResources());
                    tv_itemActivitySelectReapplyCategory_status.setTextColor(TimeUtils.getColor(context, R.color.color_cccccc));
                    break;
            }
        }
        ConstraintLayout cl_itemActivitySelectReapplyCategory_root = (ConstraintLayout) holder.getView(R.id.cl_itemActivitySelectReapplyCategory_root);
        // Rows that cannot be selected use the _none drawables and a color_F3F4F7 middle
        // background; selectable rows use the plain drawables and white.
        if ("1".equals(item.getIs_limit()) || !("0".equals(item.getStatus()) || "3".equals(item.getStatus()) || "5".equals(item.getStatus()))) {
            // A single row gets the fully rounded shape and no divider.
            if (items.size() == 1) {
                holder.setVisible(R.id.v_itemActivitySelectReapplyCategory_line, false);
                TimeUtils.setBackgroundResource(cl_itemActivitySelectReapplyCategory_root, R.drawable.shape_select_supplier_invitation_reapply_category_all_none, context.getResources());
            } else {
                // The divider is set on every path because rows are recycled and may arrive with
                // the divider hidden from an earlier last-row bind.
                holder.setVisible(R.id.v_itemActivitySelectReapplyCategory_line, true);
                // Example with three rows: position 0 takes the top shape with a divider, position
                // 1 the flat colour with a divider, and position 2 the bottom shape with the
                // divider hidden.
                if (position == 0) {
                    TimeUtils.setBackgroundResource(cl_itemActivitySelectReapplyCategory_root, R.drawable.shape_select_supplier_invitation_reapply_category_top_none, context.getResources());
                } else if (position == items.size() - 1) {
                    holder.setVisible(R.id.v_itemActivitySelectReapplyCategory_line, false);
                    TimeUtils.setBackgroundResource(cl_itemActivitySelectReapplyCategory_root, R.drawable.shape_select_supplier_invitation_reapply_category_bottom_none, context.getResources());
                } else {
                    cl_itemActivitySelectReapplyCategory_root.setBackgroundColor(TimeUtils.getColor(context, R.color.color_F3F4F7));
                }
            }
        } else {
            // The same position rules as the branch above apply here, with the selectable drawable
            // set and a white middle background.
            if (items.size() == 1) {
                holder.setVisible(R.id.v_itemActivitySelectReapplyCategory_line, false);
                TimeUtils.setBackgroundResource(cl_itemActivitySelectReapplyCategory_root, R.drawable.shape_select_supplier_invitation_reapply_category_all, context.getResources());
            } else {
                holder.setVisible(R.id.v_itemActivitySelectReapplyCategory_line, true);
                if (position == 0) {
                    TimeUtils.setBackgroundResource(cl_itemActivitySelectReapplyCategory_root, R.drawable.shape_select_supplier_invitation_reapply_category_top, context.getResources());
                } else if (position == items.size() - 1) {
                    holder.setVisible(R.id.v_itemActivitySelectReapplyCategory_line, false);
                    TimeUtils.setBackgroundResource(cl_itemActivitySelectReapplyCategory_root, R.drawable.shape_select_supplier_invitation_reapply_category_bottom, context.getResources());
                } else {
                    cl_itemActivitySelectReapplyCategory_root.setBackgroundColor(TimeUtils.getColor(context, R.color.color_ffffff));
                }
            }
        }
        // The whole row is the tap target, and selectability is checked in onSelectClick at tap
        // time.
        holder.setItemClickListener(view -> SupplierInvitationSelectAdapter.this.onSelectClick(item, view));
    }
}
