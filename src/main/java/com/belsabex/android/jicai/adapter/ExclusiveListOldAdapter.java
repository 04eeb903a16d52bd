/*
 * Fills one tender row from a TenderListData in a recycled list. bindItem reads the inner data
 * bean, then chooses the countdown text, badge drawable and colors from the status code. It then
 * fills the area, tag, title, method, buyer and publish-time fields. Row taps and checkbox taps go
 * through onItemClick and onActionClick, which call the base class listener only when
 * ClickUtils.isFastClick() returns false.
 */
package com.belsabex.android.jicai.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.ztbiao.TenderListData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.ViewUtils;

/**
 * 独家招标老的适配器
 */

public class ExclusiveListOldAdapter extends CommonRecyclerAdapter<TenderListData> {
    /**
     * Sets the visibility of cb_users on every bind, so the same value applies to all rows.
     */
    private boolean showCheckbox;

    protected ExclusiveListOldAdapter() {
        super(null);
    }

    /**
     * Does nothing when no listener is set, and ignores the tap when isFastClick() returns true.
     */
    private void onItemClick(TenderListData data, View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onItemClick(data);
        }
    }

    /**
     * The second argument is always false, whatever the checkbox shows.
     */
    private void onActionClick(TenderListData data, View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onItemCheck(data, false);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final TenderListData data) {
        //投标状态
        TextView tvTimeDown = (TextView) holder.getView(R.id.tv_time_down);
        // On the first bind of a view, its original text colors are stored in a tag keyed by the
        // same id. The next line puts those colors back on every bind. Statuses 3 to 5 turn the
        // countdown pink, so without this reset a recycled row showing status 1 would keep the
        // pink text.
        if (tvTimeDown.getTag(R.id.tv_time_down) == null) {
            tvTimeDown.setTag(R.id.tv_time_down, tvTimeDown.getTextColors());
        }
        tvTimeDown.setTextColor((ColorStateList) tvTimeDown.getTag(R.id.tv_time_down));
        // Compares string codes, so getStatus() must not be null; a switch on a null String throws
        // NullPointerException.
        switch (data.getDataBean().getStatus()) {
            // Codes 1 and 2 show the countdown with the base badge and keep the restored countdown
            // color.
            case "1":
            case "2":
                holder.setText(R.id.tv_time_down, data.getDataBean().getTimeDown());
                ViewUtils.setBackground(holder.getView(R.id.tv_bid_status), R.drawable.bid_status_base, context.getResources());
                holder.setTextColor(R.id.tv_bid_status, ViewUtils.getColor(context, R.color.color_121b2colors));
                break;
            case "3":
                holder.setText(R.id.tv_time_down, data.getDataBean().getTimeDown());
                ViewUtils.setBackground(holder.getView(R.id.tv_bid_status), R.drawable.bid_status_green, context.getResources());
                holder.setTextColor(R.id.tv_bid_status, ViewUtils.getColor(context, R.color.color_00ddbd));
                holder.setTextColor(R.id.tv_time_down, ViewUtils.getColor(context, R.color.color_FF6C93));
                break;
            // Codes 4 and 5 replace the countdown with fixed closed text and differ only in badge
            // drawable and color.
            case "4":
                holder.setText(R.id.tv_time_down, "已截止");
                ViewUtils.setBackground(holder.getView(R.id.tv_bid_status), R.drawable.bid_status_yellow, context.getResources());
                holder.setTextColor(R.id.tv_bid_status, ViewUtils.getColor(context, R.color.color_EBDF1C));
                holder.setTextColor(R.id.tv_time_down, ViewUtils.getColor(context, R.color.color_FF6C93));
                break;
            case "5":
                holder.setText(R.id.tv_time_down, "已截止");
                ViewUtils.setBackground(holder.getView(R.id.tv_bid_status), R.drawable.bid_status_gray, context.getResources());
                holder.setTextColor(R.id.tv_bid_status, ViewUtils.getColor(context, R.color.color_8CA0CF));
                holder.setTextColor(R.id.tv_time_down, ViewUtils.getColor(context, R.color.color_FF6C93));
                break;
            // Code 6 and any unknown code clear the countdown text and keep its restored color.
            case "6":
                holder.setText(R.id.tv_time_down, "");
                ViewUtils.setBackground(holder.getView(R.id.tv_bid_status), R.drawable.bid_status_black, context.getResources());
                holder.setTextColor(R.id.tv_bid_status, ViewUtils.getColor(context, R.color.color_8a8a8a));
                break;
            default:
                holder.setText(R.id.tv_time_down, "");
                ViewUtils.setBackground(holder.getView(R.id.tv_bid_status), R.drawable.bid_status_dark, context.getResources());
                holder.setTextColor(R.id.tv_bid_status, ViewUtils.getColor(context, R.color.color_6F87BF));
                break;
        }

        // The label always starts with the delivery-place prefix; adiss is shown only when the
        // area is empty.
        if (!TextUtils.isEmpty(data.getDataBean().getArea())) {
            holder.setShown(R.id.adiss, false);
            holder.setText(R.id.ad, "交付地点：" + data.getDataBean().getArea());
        } else {
            holder.setText(R.id.ad, "交付地点：");
            holder.setShown(R.id.adiss, true);
        }

        // The project tag is hidden when cglx is null or empty.
        if (!TextUtils.isEmpty(data.getDataBean().getCglx())) {
            holder.setVisible(R.id.tv_project_tags, true);
            holder.setText(R.id.tv_project_tags, data.getDataBean().getCglx());
        } else {
            holder.setVisible(R.id.tv_project_tags, false);
        }

        ((TextView) holder.getView(R.id.tv_project_title)).setText(TextFormatUtils.format(data.getDataBean().getName()));
        holder.setText(R.id.adid, data.getDataBean().getCgfs());
        // Both views are made visible again on every bind, in case a recycled row had them hidden.
        holder.setVisible(R.id.ad_1, true);
        holder.setVisible(R.id.ad_2, true);

        //投标小签
        if (TextUtils.isEmpty(data.getDataBean().getStatusTitle())) {
            holder.setShown(R.id.tv_bid_status, false);
        } else {
            holder.setShown(R.id.tv_bid_status, true);
            holder.setText(R.id.tv_bid_status, data.getDataBean().getStatusTitle());
        }

        holder.setText(R.id.tv_center_name, data.getDataBean().getBuyerName());
        holder.setText(R.id.tv_num, data.getDataBean().getCreateTime() + "发布");

        // Listeners are set again on each bind so that they capture this row's data rather than
        // the item the holder showed before.
        holder.setItemClickListener(view -> {
            onItemClick(data, view);
        });

        //选择
        holder.setVisible(R.id.cb_users, showCheckbox);
        holder.setOnClickListener(R.id.cb_users, view -> {
            onActionClick(data, view);
        });
    }

}
