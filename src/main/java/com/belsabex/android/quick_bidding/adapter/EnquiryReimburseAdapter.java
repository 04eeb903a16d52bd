/*
 * Renders a purchaser's inquiry list. Each row shows a bold title, a status badge, the quote
 * count, the publish time and expiry text. Only rows with status 0 show an edit view, and tapping
 * it reaches OnEditListener. The action view calls the inherited itemClickListener's onItemClick,
 * while a tap on the whole row calls onItemSelected(item, false). All three listeners are set
 * again on every bind, so a recycled row always acts on its current item.
 */
package com.belsabex.android.quick_bidding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.common.PurchaserBackListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.TimeUtils;

import java.text.ParseException;

public class EnquiryReimburseAdapter extends CommonRecyclerAdapter<PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean> {

    /**
     * Optional; while it is null, edit taps do nothing.
     */
    private OnEditListener editListener;


    public EnquiryReimburseAdapter(Context context) {
        super(context);
    }


    private void onEditClicked(PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean item, View view) {
        if (editListener != null) {
            editListener.onEdit(item);
        }
    }

    private void onActionClicked(PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean item, View view) {
        // itemClickListener comes from the base adapter, and the null check lets the list work
        // without one.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    private void onItemClicked(PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean item, View view) {
        if (itemClickListener != null) {

            itemClickListener.onItemSelected(item, false);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean item) {
        // Hides the divider on the last row only; with 5 items, positions 0 to 3 show it and
        // position 4 does not.
        holder.setVisible(R.id.line_view, position != items.size() - 1);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_enquiry_title);
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText(item.getTitle());
        // Reset to visible on every bind because the unknown-status branch hides it and rows are
        // recycled.
        holder.setVisible(R.id.tv_status, true);
        //状态      0：待发布   1：发布中  2：已截止
        if ("0".equals(item.getStatus())) {
            TimeUtils.setBackgroundResource(holder.getView(R.id.tv_status), R.drawable.bg_tv_radius, context.getResources());
            holder.setTextColor(R.id.tv_status, TimeUtils.getColor(context, R.color.testBlue));
            holder.setText(R.id.tv_status, "未发布");
            // The edit view is shown only for status 0 and explicitly hidden for every other
            // status, so recycled rows never keep a stale edit button.
            holder.setVisible(R.id.tv_edit, true);
        } else {
            holder.setVisible(R.id.tv_edit, false);
            if ("2".equals(item.getStatus())) {
                TimeUtils.setBackgroundResource(holder.getView(R.id.tv_status), R.drawable.bg_tv_radius, context.getResources());
                holder.setTextColor(R.id.tv_status, TimeUtils.getColor(context, R.color.testBlue));
                holder.setText(R.id.tv_status, "已截止");
            } else if ("1".equals(item.getStatus())) {
                TimeUtils.setBackgroundResource(holder.getView(R.id.tv_status), R.drawable.bg_tv_radiusbluecircle, context.getResources());
                holder.setTextColor(R.id.tv_status, TimeUtils.getColor(context, R.color.testGreen));
                holder.setText(R.id.tv_status, "发布中");
            } else {
                // Any status other than 0, 1 or 2, including null, hides the badge.
                holder.setVisible(R.id.tv_status, false);
            }
        }
        holder.setText(R.id.tv_quote, item.getQuoted_num() + "家已报价");
        holder.setText(R.id.tv_puttime, item.getPublish_time() + "发布");
        // The two-dash placeholder is shown verbatim without parsing; any other value goes through
        // TimeUtils.parseMinuteTime.
        if (!"\u2014 \u2014".equals(item.getExpired())) {
            try {
                // A past expiry shows the date with a deadline suffix, and a future one gets the
                // remaining time appended. On ParseException the end-time text is cleared, so a
                // reused row does not keep another item's end time.
                if (System.currentTimeMillis() > TimeUtils.parseMinuteTime(item.getExpired())) {
                    holder.setInvisible(R.id.tv_endtime, true);
                    holder.setText(R.id.tv_endtime, item.getExpired() + "截止");
                } else {
                    holder.setInvisible(R.id.tv_endtime, true);
                    holder.setText(R.id.tv_endtime, item.getExpired() + TimeUtils.formatRemainingTime(System.currentTimeMillis(), item.getExpired()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
                holder.setText(R.id.tv_endtime, "");
            }
        } else {
            holder.setText(R.id.tv_endtime, item.getExpired());
        }
        holder.setViewClickListener(R.id.tv_edit, v -> onEditClicked(item, v));
        holder.setViewClickListener(R.id.tv_action, v -> onActionClicked(item, v));
        holder.setItemClickListener(v -> onItemClicked(item, v));
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.editListener = onEditListener;
    }

    /**
     * Receives the row's bean when its edit view is tapped; only status-0 rows show that view.
     */
    public interface OnEditListener {
        void onEdit(PurchaserBackListResult.DataBeanX.InquiryListBean.DataBean bean);
    }

}
