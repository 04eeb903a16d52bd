/*
 * Binds tender list entries (BuyerTenderListResult.DataBeanX.DataBean) into rows through
 * CommonRecyclerAdapter.bindItem. The status code first picks the status badge's background and
 * text color. The deadline text, purchasing method, bold name, creation time and optional tags
 * follow, and the action view is shown only for statuses "1" to "3" that are not marked "已截止". Row
 * taps and action taps both go to the inherited itemClickListener, each dropped when
 * ClickUtils.isFastClick reports a fast click. The compact flag is fixed in the constructor, read
 * on every bind, and is the adapter's only own state.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.BuyerTenderListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.TimeUtils;

/**
 * 公开招标
 */
public class PublicBiddingAdapter extends CommonRecyclerAdapter<BuyerTenderListResult.DataBeanX.DataBean> {

    /**
     * Never changes after construction, so every row bound by one adapter gets the same
     * website_text visibility.
     */
    private final boolean compact;

    /**
     * compact only decides whether view R.id.website_text is hidden (GONE) or shown on every bound row.
     */
    public PublicBiddingAdapter(final Context context, final boolean compact) {
        super(context);
        this.compact = compact;
    }

    /**
     * A row tap reaches onItemClick only when a listener is set and ClickUtils.isFastClick returns
     * false, so a quick second tap is dropped.
     */
    private void onItemClicked(BuyerTenderListResult.DataBeanX.DataBean item, View view) {
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * The action view has its own path: it calls onItemSelected with false rather than
     * onItemClick, behind the same two guards.
     */
    private void onActionClicked(BuyerTenderListResult.DataBeanX.DataBean item, View view) {
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemSelected(item, false);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, BuyerTenderListResult.DataBeanX.DataBean item) {


        // A switch on a String throws NullPointerException if getStatus() returns null. Each
        // branch sets both the badge background and its text color because a reused holder still
        // carries the previous row's style. Statuses "1" and "2" share one style.
        switch (item.getStatus()) {
            case "1":
            case "2":
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_4, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.blue_0070ff));
                break;

            case "3":
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_5, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.status_ongoing_text));
                break;

            case "4":
                // The deadline block below always rewrites tv_down's text, so what this case
                // leaves on screen is the gray color.
                holder.setText(R.id.tv_down, "已截止");

                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_10, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.white));
                holder.setTextColor(R.id.tv_down, TimeUtils.getColor(context, R.color.GRAY));

                break;

            case "5":
                holder.setText(R.id.tv_down, "已截止");
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_7, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.status_link_text));
                holder.setTextColor(R.id.tv_down, TimeUtils.getColor(context, R.color.GRAY));
                break;

            case "6":
                holder.setText(R.id.tv_down, "");
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_8, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.status_failed_text));
                break;
            default:
                holder.setText(R.id.tv_down, "");
                TimeUtils.setBackgroundResource(holder.getView(R.id.sc_business1), R.drawable.ztb_xmjl_btn_bg_6, context.getResources());
                holder.setTextColor(R.id.sc_business1, TimeUtils.getColor(context, R.color.GRAY_353535));
                break;
        }


        // There are three cases. An empty value gives blank text, a value already containing "截止"
        // is shown as is, and anything else gets the suffix, so "3天" becomes "3天截止".
        if (TextUtils.isEmpty(item.getTimeDown())) {
            holder.setText(R.id.tv_down, "");
        } else if (item.getTimeDown().contains("截止")) {
            holder.setText(R.id.tv_down, item.getTimeDown());
        } else {
            holder.setText(R.id.tv_down, item.getTimeDown() + "截止");
        }

        holder.setText(R.id.tv_purchasing_methods, item.getCgfs());

        // Fake bold is set on the paint of view R.id.tv_bidding_name on every bind, because holders are
        // reused.
        TextView tvName = (TextView) holder.getView(R.id.tv_bidding_name);
        tvName.getPaint().setFakeBoldText(true);
        holder.setText(R.id.sc_business1, item.getStatusTitle());

        // The creation time is shown with "发布" appended, for example "2023-01-01" becomes
        // "2023-01-01发布".
        holder.setText(R.id.tv_addTime, item.getCreateTime() + "发布");

        // Both branches set visibility, because a recycled row may still have the other state.
        if (compact) {
            holder.getView(R.id.website_text).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.website_text).setVisibility(View.VISIBLE);
        }

        // The listener is set again on each bind so the lambda captures this row's item and not
        // one from an earlier bind.
        holder.setItemClickListener(view -> onItemClicked(item, view));
        // && binds tighter than ||, so the action view is hidden when the status is not "1", "2"
        // or "3", or when the deadline text equals exactly "已截止". For example, status "2" with
        // "已截止" is hidden, while status "3" with "5天" is shown.
        if (!"1".equals(item.getStatus()) && !"2".equals(item.getStatus()) && !"3".equals(item.getStatus())
                || "已截止".equals(item.getTimeDown())
        ) {
            holder.setVisible(R.id.tv_bidding_action, false);
        } else {
            holder.setVisible(R.id.tv_bidding_action, true);
        }

        // The action listener is also set on hidden rows, so a row becoming visible later already
        // carries the right item.
        holder.setViewClickListener(R.id.tv_bidding_action, view -> onActionClicked(item, view));
        // share_text_view_2 is hidden on every row.
        holder.setVisible(R.id.share_text_view_2, false);

        // district_name shows cglx and category_name shows area. Each is hidden when its value is
        // empty, and both branches are written out because holders are reused.
        if(!TextUtils.isEmpty(item.getCglx())){
            holder.setVisible(R.id.district_name, true);
            holder.setText(R.id.district_name, item.getCglx());
        }else {
            holder.setVisible(R.id.district_name, false);
        }

        if(!TextUtils.isEmpty(item.getArea())){
            holder.setVisible(R.id.category_name, true);
            holder.setText(R.id.category_name, item.getArea());
        }else {
            holder.setVisible(R.id.category_name, false);
        }

        ((TextView) holder.getView(R.id.tv_bidding_name)).setText(TextFormatUtils.formatText(item.getName()));
    }
}
