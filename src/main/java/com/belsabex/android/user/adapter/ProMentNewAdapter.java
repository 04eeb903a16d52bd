/*
 * Binds tender bean rows in a layout that shows status through images and flags. bindItem first
 * hides the status views and blanks the flag, then lets the status code choose drawables. It then
 * reveals either the countdown-and-status pair or the syztbtype badge, depending on the status
 * title. A length rule decides whether the purchase type sits beside the status or on a second
 * row. Row taps and collect taps reach the inherited itemClickListener as onItemClick and as
 * onItemSelected with false.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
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

public class ProMentNewAdapter extends CommonRecyclerAdapter<NewTenderListResult.DataBean.TenderBean> {


    public ProMentNewAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, NewTenderListResult.DataBean.TenderBean item) {
        // Every bind starts from hidden status views and a blank flag, so a recycled row never
        // keeps visuals from the item it showed before.
        holder.setVisible(R.id.tender_time, false);//截止时间
        holder.setVisible(R.id.status_text, false);
        holder.setVisible(R.id.syztbtype, false);
        TimeUtils.setBackgroundResource(holder.getView(R.id.new_tender_flag), R.drawable.blank, context.getResources());
        // Codes "1" and "2" share the zbz image and tender_flag_green_bg. "3" uses gqm with
        // tender_flag_orange_bg and colours the time with colorPrimary. "4" to "6" each pick their
        // own syztbtype image, and any other code gets the blank image.
        switch (item.getStatus()) {
            case "1":
            case "2":
                holder.setText(R.id.tender_time, item.getTimeDown());
                TimeUtils.setBackgroundResource(holder.getView(R.id.status_text), R.drawable.zbz, context.getResources());
                TimeUtils.setBackgroundResource(holder.getView(R.id.new_tender_flag), R.drawable.tender_flag_green_bg, context.getResources());
                break;
            case "3":
                holder.setText(R.id.tender_time, item.getTimeDown());
                TimeUtils.setBackgroundResource(holder.getView(R.id.status_text), R.drawable.gqm, context.getResources());
                TimeUtils.setBackgroundResource(holder.getView(R.id.new_tender_flag), R.drawable.tender_flag_orange_bg, context.getResources());
                holder.setTextColor(R.id.tender_time, TimeUtils.getColor(context, R.color.colorPrimary));
                break;
            case "4":
                TimeUtils.setBackgroundResource(holder.getView(R.id.syztbtype), R.drawable.zhongniu, context.getResources());
                break;
            case "5":
                TimeUtils.setBackgroundResource(holder.getView(R.id.syztbtype), R.drawable.liuyin, context.getResources());
                break;
            case "6":
                TimeUtils.setBackgroundResource(holder.getView(R.id.syztbtype), R.drawable.weitong, context.getResources());
                break;
            default:
                TimeUtils.setBackgroundResource(holder.getView(R.id.syztbtype), R.drawable.blank, context.getResources());
                break;
        }
        holder.setText(R.id.purchase_method, item.getCgfs());
        // With a status title the flag is shown. Codes "1" to "3" then reveal the countdown and
        // put the title in status_text, and every other code reveals syztbtype with the title
        // instead. Without a title, the flag stays hidden, and so do the views hidden at the top.
        if (!TextUtils.isEmpty(item.getStatusTitle())) {
            holder.setVisible(R.id.new_tender_flag, true);
            switch (item.getStatus()) {
                case "1":
                case "2":
                case "3":
                    holder.setVisible(R.id.tender_time, true);//截止时间
                    holder.setVisible(R.id.status_text, true);

                    holder.setText(R.id.status_text, item.getStatusTitle());
                    break;
                default:
                    holder.setVisible(R.id.syztbtype, true);
                    holder.setText(R.id.syztbtype, item.getStatusTitle());
                    break;
            }
        } else {
            holder.setVisible(R.id.new_tender_flag, false);
        }
        holder.setText(R.id.tender_platform, item.getBuyerName());
        holder.setText(R.id.tender_time_sub, item.getCreateTime() + "发布");
        if (!TextUtils.isEmpty(item.getArea())) {
            holder.setVisible(R.id.tender_area_empty, false);
            holder.setText(R.id.tender_area, "交付地点：" + item.getArea());
        } else {
            holder.setText(R.id.tender_area, "交付地点：");
            holder.setVisible(R.id.tender_area_empty, true);
        }

        if (!TextUtils.isEmpty(item.getCglx())) {
            if (!TextUtils.isEmpty(item.getStatusTitle())) {//有公示样状态
                // Example: a 4-character countdown and an 11-character type total 15, above 14, so
                // the type moves to cate_sec_row_collect; with a 10-character type the total is 14
                // and the type stays in tender_type.
                if (item.getTimeDown().length() + item.getCglx().length() > 14) {
                    //大于显示第二排
                    holder.setVisible(R.id.cate_sec_row_collect, true);
                    holder.setVisible(R.id.tender_type, false);
                    holder.setText(R.id.cate_sec_row_collect, item.getCglx());
                } else {
                    holder.setVisible(R.id.cate_sec_row_collect, false);
                    holder.setVisible(R.id.tender_type, true);
                    holder.setText(R.id.tender_type, item.getCglx());
                }
            } else {//无状态
                holder.setVisible(R.id.tender_type, true);
                holder.setText(R.id.tender_type, item.getCglx());
                holder.setVisible(R.id.cate_sec_row_collect, false);
            }
        } else {
            // An empty type hides both places where it could appear.
            holder.setVisible(R.id.tender_type, false);
            holder.setVisible(R.id.cate_sec_row_collect, false);
        }
        TextView titleText = (TextView) holder.getView(R.id.tender_title);
        titleText.setText(TextFormatUtils.formatText(item.getName()));
        holder.setItemClickListener(view -> {onTenderClick(item,view);});
        holder.setVisible(R.id.layout_collect, true);
        holder.setViewClickListener(R.id.layout_collect,view -> {onTenderFavoriteClick(item,view);});
    }

    /**
     * Skipped when no listener is set or when ClickUtils.isFastClick() returns true.
     */
    private void onTenderClick(NewTenderListResult.DataBean.TenderBean item, View v) {
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * Unlike row taps, collect taps are not filtered by ClickUtils.isFastClick().
     */
    private void onTenderFavoriteClick(NewTenderListResult.DataBean.TenderBean item, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemSelected(item, false);
        }
    }
}
