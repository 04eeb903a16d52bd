/*
 * Binds ProjectItemTenderListResult.DataBeanX.DataBean entries into rows. The price status sets
 * the price text and color, then content, tender name and add time with a "发布" suffix are filled
 * in. A tap forwards the item to onItemClick when a listener is set, with no fast-click guard.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.user.ProjectItemTenderListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.TimeUtils;

public class UserStatisticsProcurementAdapter extends CommonRecyclerAdapter<ProjectItemTenderListResult.DataBeanX.DataBean> {

    public UserStatisticsProcurementAdapter(final Context context) {
        super(context);
    }

    private void onItemClicked(ProjectItemTenderListResult.DataBeanX.DataBean item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ProjectItemTenderListResult.DataBeanX.DataBean item) {
        // A switch on a String throws NullPointerException if the status is null. "1" appends "万"
        // to the price, for example "12" shows "12万", while "2" and "3" show the raw value in
        // different colors. Any other value sets neither text nor color on tv_price.
        switch (item.getWin_price_status()) {
            case "1":
                holder.setText(R.id.tv_price, item.getWin_price()+"万");
                holder.setTextColor(R.id.tv_price, TimeUtils.getColor(context, R.color.win_price_text));
                break;
            case "2":
                holder.setText(R.id.tv_price, item.getWin_price());
                holder.setTextColor(R.id.tv_price, TimeUtils.getColor(context,R.color.color_6daecc));
                break;
            case "3":
                holder.setText(R.id.tv_price, item.getWin_price());
                holder.setTextColor(R.id.tv_price, TimeUtils.getColor(context,R.color.GRAY_DCDCDC));
                break;
        }

        holder.setText(R.id.tv_procurement_content, item.getCg_content());
        holder.setText(R.id.tv_project, item.getTender_name());
        holder.setText(R.id.tv_procurement_time, item.getAdd_time() + "发布");
        // The listener is set again on each bind so the lambda captures this row's item.
        holder.setItemClickListener(view -> onItemClicked(item, view));
    }

}
