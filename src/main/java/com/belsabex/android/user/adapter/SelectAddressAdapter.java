package com.belsabex.android.user.adapter;

import android.content.Context;
import android.view.View;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.homePage.bean.CityBean;

import java.util.List;

/**
 * This lists CityBean entries by name in view R.id.tv_item_name. Each tap passes the whole CityBean to
 * the listener, with no fast-click guard.
 */
public class SelectAddressAdapter extends CommonRecyclerAdapter<CityBean> {

    public SelectAddressAdapter(final Context context, final List<CityBean> items, final int itemLayoutId) {
        super(context, items, itemLayoutId);
    }

    private void onItemClicked(CityBean item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, CityBean item) {
        holder.setText(R.id.tv_item_name, item.getName());
        holder.setItemClickListener(view -> onItemClicked(item, view));
    }
}
