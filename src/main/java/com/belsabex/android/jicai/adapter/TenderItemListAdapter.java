/*
 * Fills one tender-list row from an ItemTenderListResult DataBean. bindItem picks a badge drawable
 * and text color from the tender status text, then writes that status text and the tender fields
 * into the row.
 */
package com.belsabex.android.jicai.adapter;

import com.zalbelia.retrofit_http_library.models.ztbiao.ItemTenderListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ViewUtils;

/**
 * 招标列表适配器
 */

public class TenderItemListAdapter extends CommonRecyclerAdapter<ItemTenderListResult.DataBeanX.DataBean> {

    protected TenderItemListAdapter() {
        super(null);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ItemTenderListResult.DataBeanX.DataBean item) {
        // Matches the status text exactly. Any other value, empty included, gets the base badge. A
        // null status throws NullPointerException.
        switch (item.getTenderStatus()) {
            case "已定标":
                ViewUtils.setBackground(holder.getView(R.id.tv_bid_status), R.drawable.bid_status_gray, context.getResources());
                holder.setTextColor(R.id.tv_bid_status, ViewUtils.getColor(context, R.color.color_8CA0CF));
                break;
            case "投标中":
                ViewUtils.setBackground(holder.getView(R.id.tv_bid_status), R.drawable.bid_status_green, context.getResources());
                holder.setTextColor(R.id.tv_bid_status, ViewUtils.getColor(context, R.color.color_00ddbd));

                break;
            case "已截标":
                ViewUtils.setBackground(holder.getView(R.id.tv_bid_status), R.drawable.bid_status_yellow, context.getResources());
                holder.setTextColor(R.id.tv_bid_status, ViewUtils.getColor(context, R.color.color_EBDF1C));
                break;
            default:
                ViewUtils.setBackground(holder.getView(R.id.tv_bid_status), R.drawable.bid_status_base, context.getResources());
                holder.setTextColor(R.id.tv_bid_status, ViewUtils.getColor(context, R.color.color_121b2colors));
                break;
        }
        // Whatever status text the item has is shown unchanged, so an unknown status still appears
        // in the base-styled badge.
        holder.setText(R.id.tv_bid_status, item.getTenderStatus());
        holder.setText(R.id.tv_tender_name, item.getTenderName());
        holder.setText(R.id.tv_publish_date, item.getCreateTime() + "发布");
        holder.setText(R.id.tv_tender_type, item.getTenderType());
        holder.setText(R.id.tv_bid_way, item.getEvaluateBidType());
        holder.setText(R.id.tv_tender_class, item.getTenderClass());
        // Shows the enroll end time followed by the bid/quote deadline suffix, just as createTime
        // gets the publish suffix above.
        holder.setText(R.id.tv_tender_no, item.getEnrollEndTime() + "投标/报价截止");
    }

}
