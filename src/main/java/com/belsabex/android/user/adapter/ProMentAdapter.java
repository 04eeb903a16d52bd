/*
 * Binds tender bean rows. bindItem picks a countdown or status text, a badge background and
 * colours from the item's status, then fills in the buyer, publish time, delivery place, purchase
 * type and title. Row taps go to the inherited itemClickListener's onItemClick unless
 * ClickUtils.isFastClick() reports a fast click. Taps on layout_collect go to its onItemSelected
 * with false and have no fast-click check.
 */
package com.belsabex.android.user.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.NewTenderListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.TimeUtils;

/**
 * 项目公示列表
 */
public class ProMentAdapter extends CommonRecyclerAdapter<NewTenderListResult.DataBean.TenderBean> {

    protected ProMentAdapter() {
        super(null);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, NewTenderListResult.DataBean.TenderBean item) {
        // Statuses "1" to "3" show the countdown from getTimeDown in tender_time; "4" and "5" show
        // "已截止"; "6" and any other value clear it. Each case picks its own badge background and
        // status colour, and "3", "4" and "5" also set the tender_time colour.
        switch (item.getStatus()) {
            case "1":
            case "2":
                holder.setText(R.id.tender_time, item.getTimeDown());
                TimeUtils.setBackgroundResource(holder.getView(R.id.status_text), R.drawable.button_green_primary_background_selector, context.getResources());
                holder.setTextColor(R.id.status_text, TimeUtils.getColor(context, R.color.tender_daibao));
                break;
            case "3":
                holder.setText(R.id.tender_time, item.getTimeDown());
                TimeUtils.setBackgroundResource(holder.getView(R.id.status_text), R.drawable.button_yellow_primary_background_selector, context.getResources());
                holder.setTextColor(R.id.status_text, TimeUtils.getColor(context, R.color.tender_yellow));
                holder.setTextColor(R.id.tender_time, TimeUtils.getColor(context, R.color.textColorSecondary));
                break;
            case "4":
                holder.setText(R.id.tender_time, "已截止");
                TimeUtils.setBackgroundResource(holder.getView(R.id.status_text), R.drawable.button_gray_primary_background_selector, context.getResources());
                holder.setTextColor(R.id.status_text, TimeUtils.getColor(context, R.color.tender_gray));
                holder.setTextColor(R.id.tender_time, TimeUtils.getColor(context, R.color.textColorSecondary));
                break;
            case "5":
                holder.setText(R.id.tender_time, "已截止");
                TimeUtils.setBackgroundResource(holder.getView(R.id.status_text), R.drawable.button_blue_primary_background_selector, context.getResources());
                holder.setTextColor(R.id.status_text, TimeUtils.getColor(context, R.color.colorPrimaryDark));
                holder.setTextColor(R.id.tender_time, TimeUtils.getColor(context, R.color.textColorSecondary));
                break;
            case "6":
                holder.setText(R.id.tender_time, "");
                TimeUtils.setBackgroundResource(holder.getView(R.id.status_text), R.drawable.button_orange_primary_background_selector, context.getResources());
                holder.setTextColor(R.id.status_text, TimeUtils.getColor(context, R.color.textColorPrimary));
                break;
            default:
                holder.setText(R.id.tender_time, "");
                TimeUtils.setBackgroundResource(holder.getView(R.id.status_text), R.drawable.button_white_red_background_selector, context.getResources());
                holder.setTextColor(R.id.status_text, TimeUtils.getColor(context, R.color.declare_colorPrimaryDark));
                break;
        }
        holder.setText(R.id.purchase_method, item.getCgfs());
        // The top line is always hidden and the bottom line shown, except at position 4 (the fifth
        // row), where the bottom line is hidden too; setting both on each bind keeps recycled rows
        // from carrying an earlier row's state.
        holder.getView(R.id.top_line).setVisibility(View.GONE);
        holder.getView(R.id.bottom_line).setVisibility(View.VISIBLE);
        if (position == 4) {
            holder.getView(R.id.bottom_line).setVisibility(View.GONE);
        }
        // A non-empty status title is written to status_text; an empty one leaves whatever text
        // status_text held from an earlier bind.
        if (TextUtils.isEmpty(item.getStatusTitle())) {
            holder.setInvisible(R.id.status_text, false);
        } else {
            holder.setInvisible(R.id.status_text, true);
            holder.setText(R.id.status_text, item.getStatusTitle());
        }

        holder.setText(R.id.tender_platform, item.getBuyerName());
        // The create time is shown as given with "发布" appended; no formatting is applied here.
        holder.setText(R.id.tender_time_sub, item.getCreateTime() + "发布");
        // The "交付地点：" label is always written; with no area it stands alone, and tender_area_empty
        // gets setInvisible(true) instead of false.
        if (!TextUtils.isEmpty(item.getArea())) {
            holder.setInvisible(R.id.tender_area_empty, false);
            holder.setText(R.id.tender_area, "交付地点：" + item.getArea());
        } else {
            holder.setText(R.id.tender_area, "交付地点：");
            holder.setInvisible(R.id.tender_area_empty, true);
        }

        // The purchase type label is shown only when getCglx() is non-empty.
        if (!TextUtils.isEmpty(item.getCglx())) {
            holder.setVisible(R.id.tender_type, true);
            holder.setText(R.id.tender_type, item.getCglx());
        } else {
            holder.setVisible(R.id.tender_type, false);
        }
        TextView titleText = (TextView) holder.getView(R.id.tender_title);
        titleText.setText(TextFormatUtils.formatText(item.getName()));
        // Row taps and collect taps use separate handlers, and layout_collect is made visible on
        // every bind.
        holder.setItemClickListener(view -> {onTenderClick(item,view);});
        holder.setVisible(R.id.layout_collect, true);
        holder.setViewClickListener(R.id.layout_collect,view -> {onTenderFavoriteClick(item,view);});
    }

    /**
     * Reports the whole item; skipped when no listener is set or when ClickUtils.isFastClick()
     * returns true.
     */
    private void onTenderClick(NewTenderListResult.DataBean.TenderBean item, View v) {
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * Reports the item through onItemSelected with false, without the fast-click check that row
     * taps use.
     */
    private void onTenderFavoriteClick(NewTenderListResult.DataBean.TenderBean item, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(item, false);
        }
    }
}
