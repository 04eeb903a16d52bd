/*
 * Binds each winning-bid candidate of one evaluation-result package to a numbered row showing the
 * company name, the price text, optional remarks and a divider. The list stays null until setItems
 * receives a non-null one, and getItemCount reports 0 until then, so binding never touches a null
 * list. The quote type is fixed at construction and picks the price layout for every row. A value
 * of "0" shows the shared price layout. Any other value shows one or two text lines built from the
 * candidate's two price strings.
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

import com.zalbelia.retrofit_http_library.models.ztbiao.EvaluateResultDetailResult;
import com.belsabex.android.R;

import java.util.List;

public class EvaluateResultCompanyCategoryChildAdapter extends RecyclerView.Adapter<EvaluateResultCompanyCategoryChildAdapter.ChildViewHolder> {

    /**
     * Holds the caller's list itself. A later setItems call replaces it, but only with a non-null
     * list.
     */
    private List<EvaluateResultDetailResult.DataBean.EvaluateResultPackageBean.WinBidCandidateBean> items;
    /**
     * Compared only against "0". Any other value, including null, takes the per-candidate
     * price-text branch.
     */
    private final String quoteType;

    public EvaluateResultCompanyCategoryChildAdapter(String quoteType) {
        this.quoteType = quoteType;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        // Row numbers are 1-based, so position 0 shows "1".
        ChildViewHolder.getIndexView(holder).setText(String.valueOf(position + 1));
        ChildViewHolder.getCompanyNameView(holder).setText(TextUtils.isEmpty(items.get(position).getSeller_company_name()) ? "----" : items.get(position).getSeller_company_name());
        // Every branch sets the visibility of all three price views. Holders are recycled, so a
        // view hidden for one candidate would otherwise stay hidden when the holder is reused for
        // another.
        if ("0".equals(quoteType)) {
            ChildViewHolder.getSteelPriceView(holder).setVisibility(View.GONE);
            ChildViewHolder.getNonSteelPriceView(holder).setVisibility(View.GONE);
            ChildViewHolder.getPriceLayout(holder).setVisibility(View.VISIBLE);
        } else {
            ChildViewHolder.getNonSteelPriceView(holder).setVisibility(View.VISIBLE);
            ChildViewHolder.getPriceLayout(holder).setVisibility(View.GONE);
            // A price counts as missing when it is null, empty or the string "0". If the fgj price
            // is missing, the view from getNonSteelPriceView shows the gj price alone under a
            // generic label. For example, gj "1200" with fgj "0" gives the single line
            // "报价金额:1200元", and the steel view is hidden.
            if ("0".equals(items.get(position).getConfirm_quote_fgj_price()) || TextUtils.isEmpty(items.get(position).getConfirm_quote_fgj_price())) {
                ChildViewHolder.getNonSteelPriceView(holder).setText("报价金额:" + items.get(position).getConfirm_quote_gj_price() + "元");
                ChildViewHolder.getSteelPriceView(holder).setVisibility(View.GONE);
            } else {
                // With fgj present and gj missing, only the fgj price is shown under the generic
                // label. With both present, each gets its own labelled line and the steel view is
                // made visible.
                if ("0".equals(items.get(position).getConfirm_quote_gj_price()) || TextUtils.isEmpty(items.get(position).getConfirm_quote_gj_price())) {
                    ChildViewHolder.getNonSteelPriceView(holder).setText("报价金额:" + items.get(position).getConfirm_quote_fgj_price() + "元");
                    ChildViewHolder.getSteelPriceView(holder).setVisibility(View.GONE);
                } else {
                    ChildViewHolder.getSteelPriceView(holder).setText("钢筋类报价金额:" + items.get(position).getConfirm_quote_gj_price() + "元");
                    ChildViewHolder.getNonSteelPriceView(holder).setText("非钢筋类报价金额:" + items.get(position).getConfirm_quote_fgj_price() + "元");
                    ChildViewHolder.getSteelPriceView(holder).setVisibility(View.VISIBLE);
                }
            }
        }
        // Null or empty remarks hide the view. Otherwise the remarks are shown after a label
        // prefix.
        if (TextUtils.isEmpty(items.get(position).getRemarks())) {
            ChildViewHolder.getRemarksView(holder).setVisibility(View.GONE);
        } else {
            ChildViewHolder.getRemarksView(holder).setVisibility(View.VISIBLE);
            ChildViewHolder.getRemarksView(holder).setText("备注: " + items.get(position).getRemarks());
        }
        // The divider is hidden only under the last row. With 3 items, positions 0 and 1 show it
        // and position 2 does not.
        if (position == items.size() - 1) {
            ChildViewHolder.getDividerView(holder).setVisibility(View.GONE);
        } else {
            ChildViewHolder.getDividerView(holder).setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_result_company_category_child, parent, false);
        return new ChildViewHolder(view);
    }

    /**
     * A null argument is ignored: the previous list stays and no refresh happens. A non-null list
     * replaces the current one and every row is redrawn.
     */
    public void setItems(List<EvaluateResultDetailResult.DataBean.EvaluateResultPackageBean.WinBidCandidateBean> items) {
        if (null == items) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    /**
     * Finds its views once, when the row is inflated. The adapter reaches them through the static
     * getters below.
     */
    static class ChildViewHolder extends RecyclerView.ViewHolder {

        private final TextView indexView;

        private final TextView companyNameView;

        private final TextView remarksView;

        private final LinearLayout priceLayout;

        private final TextView steelPriceView;

        private final TextView nonSteelPriceView;

        private final TextView dividerView;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            companyNameView = itemView.findViewById(R.id.tv_seller_name);
            indexView = itemView.findViewById(R.id.tv_index);
            steelPriceView = itemView.findViewById(R.id.tv_steel_price);
            dividerView = itemView.findViewById(R.id.tv_divider);
            nonSteelPriceView = itemView.findViewById(R.id.tv_non_steel_price);
            priceLayout = itemView.findViewById(R.id.price_layout);
            remarksView = itemView.findViewById(R.id.tv_remarks);
        }

        static TextView getDividerView(ChildViewHolder holder) {
            return holder.dividerView;
        }

        static LinearLayout getPriceLayout(ChildViewHolder holder) {
            return holder.priceLayout;
        }

        static TextView getIndexView(ChildViewHolder holder) {
            return holder.indexView;
        }

        static TextView getRemarksView(ChildViewHolder holder) {
            return holder.remarksView;
        }

        static TextView getCompanyNameView(ChildViewHolder holder) {
            return holder.companyNameView;
        }

        static TextView getNonSteelPriceView(ChildViewHolder holder) {
            return holder.nonSteelPriceView;
        }

        static TextView getSteelPriceView(ChildViewHolder holder) {
            return holder.steelPriceView;
        }
    }
}
