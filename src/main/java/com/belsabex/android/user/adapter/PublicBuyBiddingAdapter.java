/*
 * Binds ApplyListData entries into rows through CommonRecyclerAdapter.bindItem. tv_down's original
 * colors are saved in a view tag on the first bind and restored at the start of every bind, so a
 * color set by one status never carries over to the next item in a reused row. The status switch
 * then styles the badge, and the method, bold name with optional package code, buyer name, date
 * and class tag are filled in. Row taps go to onItemClick behind a fast-click guard, and
 * category_name and share_text_view_2 stay hidden.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.ztbiao.ApplyListData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.TimeUtils;

/**
 * 公开招标
 */
public class PublicBuyBiddingAdapter extends CommonRecyclerAdapter<ApplyListData> {

    public PublicBuyBiddingAdapter(final Context context, final boolean compact) {
        super(context);
    }

    /**
     * A tap reaches onItemClick only with a listener set and when ClickUtils.isFastClick returns
     * false.
     */
    private void onItemClicked(ApplyListData item, View view) {
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ApplyListData item) {

        // Uses the view's own id as the tag key, so the saved ColorStateList is stored once per
        // TextView and survives recycling.
        TextView tvDown = (TextView) holder.getView(R.id.tv_down);
        // Only the first bind of a given view saves its colors, which are still the layout
        // defaults at that point.
        if (tvDown.getTag(R.id.tv_down) == null) {
            tvDown.setTag(R.id.tv_down, tvDown.getTextColors());
        }
        // The restore must come before the switch, so that the gray set for status "15" applies to
        // that item only and is undone on the next bind.
        tvDown.setTextColor((ColorStateList) tvDown.getTag(R.id.tv_down));
        // A switch on a String throws NullPointerException if getStatus() returns null. Codes are
        // grouped as "1"/"4", "5" to "8", "11" to "14", then "15", "18" and "19" alone, and every
        // other code, such as "2", gets the default style.
        switch (item.getStatus()) {

            case "1":
            case "4":
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_4, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.blue_0070ff));
                break;

            case "5":
            case "6":
            case "7":
            case "8":
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_3, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.orange_ffa000));
                break;


            case "11":
            case "12":
            case "13":
            case "14":
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_5, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.status_quoting_text));
                break;

            case "15":
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_6, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.green_0f9a96));
                // Status "15" is the only case that also recolors tv_down; the restore above
                // resets it for the next item.
                holder.setTextColor(R.id.tv_down, TimeUtils.getColor(context, R.color.GRAY));
                break;
            case "18":
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_10, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.gray_585858));
                break;
            case "19":
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_7, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.status_link_text));
                break;
            default:
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_8, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.status_buy_default_text));
                break;
        }

        // tv_purchasing_methods shows collect_type_name.
        holder.setText(R.id.tv_purchasing_methods, item.getCollect_type_name());

        // View R.id.item_top_line is hidden only on the first row (position 0) and shown on all the
        // others.
        holder.setVisible(R.id.item_top_line, position != 0);

        TextView tvName = (TextView) holder.getView(R.id.tv_bidding_name);
        tvName.getPaint().setFakeBoldText(true);
        holder.setText(R.id.sc_business1, item.getStatus_name());

        holder.setText(R.id.tv_addTime, item.getBid_add_time() + "发布");
        // With a package code the name gains a suffix, for example tender "A" and package "02"
        // give "A-包件-02". Both branches pass through TextFormatUtils.formatText.
        if (TextUtils.isEmpty(item.getPackage_code())) {
            holder.setText(R.id.tv_bidding_name, TextFormatUtils.formatText(item.getTender_name()));
        } else {
            holder.setText(R.id.tv_bidding_name, TextFormatUtils.formatText(item.getTender_name() + "-包件-" + item.getPackage_code()));
        }
        // website_text holds the buyer name here and is never hidden by this adapter.
        holder.setText(R.id.website_text, item.getBuyer_name());

        holder.setItemClickListener(view -> onItemClicked(item, view));
        holder.setVisible(R.id.share_text_view_2, false);

        // district_name shows the tender class name and is hidden when that value is empty.
        if(!TextUtils.isEmpty(item.getTender_class_name())) {
            holder.setVisible(R.id.district_name, true);
            holder.setText(R.id.district_name, item.getTender_class_name());
        } else {
            holder.setVisible(R.id.district_name, false);
        }

        // category_name is hidden on every row.
        holder.setVisible(R.id.category_name, false);
    }
}
