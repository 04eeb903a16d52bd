/*
 * Binds winning-seller rows through the shared CommonRecyclerAdapter base, using the same row
 * rules as CompanyCategoryChildAdapter. Each row gets a one-based rank, "----" for a missing
 * company name, either a price row or amount lines chosen by the price type, and a remark only
 * when one is present. setSellers stores the price type and then hands the list to the base class,
 * which calls bindItem to fill each row.
 */
package com.belsabex.android.homePage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.belsabex.android.R;
import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidDetailResult;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

import java.util.List;

public class ConpanyDetailAdapter extends CommonRecyclerAdapter<WinBidDetailResult.DataBean.BidResultPackageBean.WinBidSellerBean> {
    /**
     * Null until setSellers runs. Null is treated like any value other than "0", so amount lines
     * are shown.
     */
    private String priceType;

    public ConpanyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, WinBidDetailResult.DataBean.BidResultPackageBean.WinBidSellerBean item) {
        // The addition happens before the string conversion, so position 0 shows "1", not "01".
        holder.setText(R.id.tv_rank_index, position + 1 + "");
        ((TextView) holder.getView(R.id.seller_name)).setText(TextUtils.isEmpty(item.getSeller_company_name()) ? "----" : item.getSeller_company_name());

        if ("0".equals(priceType)) {
            holder.setVisible(R.id.steel_price, false);
            holder.setVisible(R.id.non_steel_price, false);
            holder.setVisible(R.id.price_row, true);
        } else {
            holder.setVisible(R.id.non_steel_price, true);
            holder.setVisible(R.id.price_row, false);

            // If fgj is "0" or empty, the single amount line shows gj. Otherwise, if gj is "0" or
            // empty, the line shows fgj. Only when both carry values do the steel and non-steel
            // lines both appear, for example "钢筋类金额:500元" and "非钢筋类金额:300元".
            if ("0".equals(item.getWin_bid_fgj_price()) || TextUtils.isEmpty(item.getWin_bid_fgj_price())) {
                holder.setText(R.id.non_steel_price, "中标金额:" + item.getWin_bid_gj_price() + "元");
                holder.setVisible(R.id.steel_price, false);
            } else if ("0".equals(item.getWin_bid_gj_price()) || TextUtils.isEmpty(item.getWin_bid_gj_price())) {
                holder.setText(R.id.non_steel_price, "中标金额:" + item.getWin_bid_fgj_price() + "元");
                holder.setVisible(R.id.steel_price, false);
            } else {
                holder.setVisible(R.id.steel_price, true);
                holder.setText(R.id.steel_price, "钢筋类金额:" + item.getWin_bid_gj_price() + "元");
                holder.setText(R.id.non_steel_price, "非钢筋类金额:" + item.getWin_bid_fgj_price() + "元");
            }
        }

        // The remark view is hidden for an empty or null remark, and shown after "备注: " otherwise.
        if (TextUtils.isEmpty(item.getRemarks())) {
            holder.setVisible(R.id.company_remark, false);
        } else {
            holder.setVisible(R.id.company_remark, true);
            holder.setText(R.id.company_remark, "备注: " + item.getRemarks());
        }
    }

    public void setSellers(List<WinBidDetailResult.DataBean.BidResultPackageBean.WinBidSellerBean> sellers, String priceType) {
        // The price type is stored before the items are handed to the base class, so any row bind
        // that follows reads the new type.
        this.priceType = priceType;
        super.setItems(sellers);
    }
}
