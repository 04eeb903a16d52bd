package com.belsabex.android.homePage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidDetailResult;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

import java.util.List;

/**
 * Shows the same seller rows and price rules as CompanyCategoryChildAdapter, but through the
 * shared CommonViewHolder helpers keyed by view id, and with no divider handling.
 */
public class ConpanyDetailAdapter extends CommonRecyclerAdapter<WinBidDetailResult.DataBean.BidResultPackageBean.WinBidSellerBean> {
    private String priceType;

    public ConpanyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, WinBidDetailResult.DataBean.BidResultPackageBean.WinBidSellerBean item) {
        // Numbering is one-based: position 0 shows "1".
        holder.setText2(2131297478, position + 1 + "");
        ((TextView) holder.getView(2131297862)).setText(TextUtils.isEmpty(item.getSeller_company_name()) ? "----" : item.getSeller_company_name());

        if ("0".equals(priceType)) {
            holder.setVisible(2131298104, false);
            holder.setVisible(2131298079, false);
            holder.setVisible(2131297373, true);
        } else {
            holder.setVisible(2131298079, true);
            holder.setVisible(2131297373, false);

            // The fgj price is checked first. When both are "0" or empty, the single line shows
            // the gj value.
            if ("0".equals(item.getWin_bid_fgj_price()) || TextUtils.isEmpty(item.getWin_bid_fgj_price())) {
                holder.setText2(2131298079, "中标金额:" + item.getWin_bid_gj_price() + "元");
                holder.setVisible(2131298104, false);
            } else if ("0".equals(item.getWin_bid_gj_price()) || TextUtils.isEmpty(item.getWin_bid_gj_price())) {
                holder.setText2(2131298079, "中标金额:" + item.getWin_bid_fgj_price() + "元");
                holder.setVisible(2131298104, false);
            } else {
                holder.setVisible(2131298104, true);
                holder.setText2(2131298104, "钢筋类金额:" + item.getWin_bid_gj_price() + "元");
                holder.setText2(2131298079, "非钢筋类金额:" + item.getWin_bid_fgj_price() + "元");
            }
        }

        if (TextUtils.isEmpty(item.getRemarks())) {
            holder.setVisible(2131297613, false);
        } else {
            holder.setVisible(2131297613, true);
            holder.setText2(2131297613, "备注: " + item.getRemarks());
        }
    }

    /**
     * priceType is assigned before setItems, so any bind that follows the new list already sees
     * the matching type.
     */
    public void setSellers(List<WinBidDetailResult.DataBean.BidResultPackageBean.WinBidSellerBean> sellers, String priceType) {
        this.priceType = priceType;
        super.setItems(sellers);
    }
}
