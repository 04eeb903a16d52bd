/*
 * Lists the winning sellers of one bid package inside a card of the outer category adapter. The
 * price type is fixed at construction, and setSellers supplies the rows. onBindViewHolder then
 * fills the rank number, company name, price lines, remark and divider for each seller. The price
 * type decides between a plain price row and up to two amount lines. Within the amounts, a "0" or
 * empty value on one side makes only the other side show.
 */
package com.belsabex.android.homePage.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidDetailResult;

import java.util.List;

public class CompanyCategoryChildAdapter extends RecyclerView.Adapter<CompanyCategoryChildAdapter.CompanyCategoryChildViewHolder> {

    /**
     * Final because the parent adapter builds a new instance on each bind instead of updating an
     * existing one.
     */
    private final String priceType;
    private List<WinBidDetailResult.DataBean.BidResultPackageBean.WinBidSellerBean> sellers;

    public CompanyCategoryChildAdapter(String priceType) {
        this.priceType = priceType;
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyCategoryChildViewHolder holder, int position) {
        // The rank is one-based: position 0 shows "1".
        CompanyCategoryChildViewHolder.getIndex(holder).setText(String.valueOf(position + 1));
        // An empty or null company name is shown as "----".
        CompanyCategoryChildViewHolder.getSellerName(holder).setText(TextUtils.isEmpty(sellers.get(position).getSeller_company_name()) ? "----" : sellers.get(position).getSeller_company_name());

        // Price type "0" shows only the price row and hides both amount views. Any other value,
        // including null, hides the price row and shows amount text.
        if ("0".equals(priceType)) {
            CompanyCategoryChildViewHolder.getSteelPrice(holder).setVisibility(View.GONE);
            CompanyCategoryChildViewHolder.getNonSteelPrice(holder).setVisibility(View.GONE);
            CompanyCategoryChildViewHolder.getPriceRow(holder).setVisibility(View.VISIBLE);
        } else {
            CompanyCategoryChildViewHolder.getNonSteelPrice(holder).setVisibility(View.VISIBLE);
            CompanyCategoryChildViewHolder.getPriceRow(holder).setVisibility(View.GONE);

            // The fgj check runs first. If fgj is "0" and gj is "1200", one line shows
            // "中标金额:1200元" (winning amount). If gj is empty and fgj is "800", that line shows 800.
            // If gj is "500" and fgj is "300", both lines appear: the steel-price view shows gj
            // after "钢筋类金额" and the non-steel view shows fgj after "非钢筋类金额". If both are "0", the
            // single line shows the gj value.
            if ("0".equals(sellers.get(position).getWin_bid_fgj_price()) || TextUtils.isEmpty(sellers.get(position).getWin_bid_fgj_price())) {
                CompanyCategoryChildViewHolder.getNonSteelPrice(holder).setText("中标金额:" + sellers.get(position).getWin_bid_gj_price() + "元");
                CompanyCategoryChildViewHolder.getSteelPrice(holder).setVisibility(View.GONE);
            } else if ("0".equals(sellers.get(position).getWin_bid_gj_price()) || TextUtils.isEmpty(sellers.get(position).getWin_bid_gj_price())) {
                CompanyCategoryChildViewHolder.getNonSteelPrice(holder).setText("中标金额:" + sellers.get(position).getWin_bid_fgj_price() + "元");
                CompanyCategoryChildViewHolder.getSteelPrice(holder).setVisibility(View.GONE);
            } else {
                CompanyCategoryChildViewHolder.getSteelPrice(holder).setText("钢筋类金额:" + sellers.get(position).getWin_bid_gj_price() + "元");
                CompanyCategoryChildViewHolder.getNonSteelPrice(holder).setText("非钢筋类金额:" + sellers.get(position).getWin_bid_fgj_price() + "元");
                CompanyCategoryChildViewHolder.getSteelPrice(holder).setVisibility(View.VISIBLE);
            }
        }

        // The remark view appears only when the seller has a non-empty remark, and the remark
        // follows "备注: ".
        if (TextUtils.isEmpty(sellers.get(position).getRemarks())) {
            CompanyCategoryChildViewHolder.getRemark(holder).setVisibility(View.GONE);
        } else {
            CompanyCategoryChildViewHolder.getRemark(holder).setVisibility(View.VISIBLE);
            CompanyCategoryChildViewHolder.getRemark(holder).setText("备注: " + sellers.get(position).getRemarks());
        }

        // The last seller hides its divider, so the list ends without a trailing line. Every other
        // row shows it.
        if (position == sellers.size() - 1) {
            CompanyCategoryChildViewHolder.getDivider(holder).setVisibility(View.GONE);
        } else {
            CompanyCategoryChildViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public CompanyCategoryChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompanyCategoryChildViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_category_child, parent, false)
        );
    }

    /**
     * A null list is ignored and the current sellers stay. A non-null list replaces them and
     * rebinds all rows.
     */
    public void setSellers(List<WinBidDetailResult.DataBean.BidResultPackageBean.WinBidSellerBean> sellers) {
        if (sellers == null) {
            return;
        }
        this.sellers = sellers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero until setSellers receives a non-null list, so binding never reads from a null list.
        return sellers == null ? 0 : sellers.size();
    }

    /**
     * Looks up the seller row's subviews once. The divider here is typed as a TextView, not a
     * plain View.
     */
    static class CompanyCategoryChildViewHolder extends RecyclerView.ViewHolder {
        private final TextView sellerName;
        private final TextView index;
        private final TextView steelPrice;
        private final TextView divider;
        private final TextView nonSteelPrice;
        private final LinearLayout priceRow;
        private final TextView remark;

        public CompanyCategoryChildViewHolder(View itemView) {
            super(itemView);
            sellerName = itemView.findViewById(R.id.seller_name);
            index = itemView.findViewById(R.id.tv_rank_index);
            steelPrice = itemView.findViewById(R.id.steel_price);
            divider = itemView.findViewById(R.id.item_divider);
            nonSteelPrice = itemView.findViewById(R.id.non_steel_price);
            priceRow = itemView.findViewById(R.id.price_row);
            remark = itemView.findViewById(R.id.company_remark);
        }

        static TextView getDivider(CompanyCategoryChildViewHolder holder) {
            return holder.divider;
        }

        static LinearLayout getPriceRow(CompanyCategoryChildViewHolder holder) {
            return holder.priceRow;
        }

        static TextView getIndex(CompanyCategoryChildViewHolder holder) {
            return holder.index;
        }

        static TextView getRemark(CompanyCategoryChildViewHolder holder) {
            return holder.remark;
        }

        static TextView getSellerName(CompanyCategoryChildViewHolder holder) {
            return holder.sellerName;
        }

        static TextView getNonSteelPrice(CompanyCategoryChildViewHolder holder) {
            return holder.nonSteelPrice;
        }

        static TextView getSteelPrice(CompanyCategoryChildViewHolder holder) {
            return holder.steelPrice;
        }
    }
}
