/*
 * Shows each quoted product with a 1-based index, its name with brand and spec, the purchased
 * amount, a remark, two unit prices and a tax percentage. Two totals are computed when the row is
 * bound.
 */
package com.belsabex.android.quick_bidding.adapter;

import android.content.Context;

import com.zalbelia.retrofit_http_library.models.common.QuoteDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.NumberUtils;

public class OfferDetailInfoAdapter extends CommonRecyclerAdapter<QuoteDetailResult.DataBean.QuoteProductBean> {

    public OfferDetailInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, QuoteDetailResult.DataBean.QuoteProductBean item) {
        holder.setText(R.id.tv_num, position + 1 + "");
        holder.setText(R.id.tv_title, item.getProduct_name() + "(" + item.getBrand_name() + item.getSpec() + ")");
        holder.setText(R.id.tv_price, "采购量：" + item.getPurchased_amount() + item.getUnit());
        holder.setText(R.id.tv_purchaser_remark, "备注：" + item.getPurchaser_remark());

        // tv_mprice comes from free_unit_price and tv_sprice from unit_price, each shown per unit.
        holder.setText(R.id.tv_mprice, item.getFree_unit_price() + "元/" + item.getUnit());
        holder.setText(R.id.tv_sprice, item.getUnit_price() + "元/" + item.getUnit());

        holder.setText(R.id.tv_tip, item.getTax() + "%");
        holder.setText(R.id.tv_summary, "总计：￥" + NumberUtils.formatAmount(NumberUtils.toDouble(item.getPurchased_amount()) * NumberUtils.toDouble(item.getFree_unit_price())));
        holder.setText(R.id.tv_shui_summary, NumberUtils.formatAmount(NumberUtils.toDouble(item.getPurchased_amount()) * NumberUtils.toDouble(item.getUnit_price())));

    }
}
