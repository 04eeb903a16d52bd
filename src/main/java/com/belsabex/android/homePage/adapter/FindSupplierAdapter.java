/*
 * Binds supplier rows. Each row shows a bold company name, the win-bid count followed by "次", the
 * comma-joined product scope and the address. Tapping a row passes its data to the shared item
 * click listener.
 */
package com.belsabex.android.homePage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.ztbiao.SupplyListData;

import java.util.List;

/**
 * Description:
 * 查供应列表
 */
public class FindSupplierAdapter extends CommonRecyclerAdapter<SupplyListData> {

    public FindSupplierAdapter(Context context) {
        super(context);
    }

    private void onItemClick(SupplyListData data, View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(data);
        }
    }

    /**
     * Passes the list straight to the base class without changing it.
     */
    @Override
    public void setItems(List<SupplyListData> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, SupplyListData data) {
        holder.setText(R.id.tv_swb, data.getWin_bid_count() + "次");
        holder.setText(R.id.tv_name, data.getCompany_name());
        TextView textView = (TextView) holder.getView(R.id.tv_name);
        textView.getPaint().setFakeBoldText(true);
        StringBuilder sb = new StringBuilder();
        // A null or empty scope list shows the placeholder "暂未填写". Otherwise the entries are
        // joined with commas and no trailing comma, so ["A", "B", "C"] becomes "A,B,C".
        if (data.getScope_product() == null || data.getScope_product().size() == 0) {
            holder.setText(R.id.tv_supply_goods, "供应物资: " + "暂未填写");
        } else {
            for (int i = 0; i < data.getScope_product().size(); i++) {
                if (i == data.getScope_product().size() - 1) {
                    sb.append(data.getScope_product().get(i));
                } else {
                    sb.append(data.getScope_product().get(i)).append(",");
                }
            }
            holder.setText(R.id.tv_supply_goods, "供应物资: " + sb);
        }
        // The separator line is hidden only on the first row, so lines appear between rows but
        // never above the first one.
        holder.setVisible(R.id.v_line, position != 0);

        // Province, city and area are joined directly, with no separator between them.
        holder.setText(R.id.tv_address, "地址: " + data.getProvince() + data.getCity() + data.getArea());

        // The sv_scroll view is hidden on every row.
        holder.getView(R.id.sv_scroll).setVisibility(View.GONE);
        holder.setItemClickListener(view -> onItemClick(data, view));
    }
}
