/*
 * Binds the winning-candidate rows of an evaluation result through CommonRecyclerAdapter. It makes
 * the same layout choices as ConpanyDetailAdapter, but it reads the confirm_quote amounts and
 * labels them as quotes ("报价金额", quote amount). setSellers stores the price type first and then
 * passes the candidates to the base class, whose bindItem calls fill each row.
 */
package com.belsabex.android.homePage.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.belsabex.android.R;
import com.zalbelia.retrofit_http_library.models.ztbiao.EvaluateResultDetailResult;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

import java.util.List;

public class EaluateResultConpanyDetailAdapter extends CommonRecyclerAdapter<EvaluateResultDetailResult.DataBean.EvaluateResultPackageBean.WinBidCandidateBean> {
    /**
     * Null until setSellers runs. Only the exact value "0" selects the plain price row.
     */
    private String priceType;

    public EaluateResultConpanyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, EvaluateResultDetailResult.DataBean.EvaluateResultPackageBean.WinBidCandidateBean item) {
        // (position + 1) is summed before the string conversion, so position 2 shows "3".
        holder.setText(R.id.tv_rank_index, (position + 1) + "");
        holder.setText(R.id.seller_name, TextUtils.isEmpty(item.getSeller_company_name()) ? "----" : item.getSeller_company_name());

        if ("0".equals(priceType)) {
            holder.setVisible(R.id.steel_price, false);
            holder.setVisible(R.id.non_steel_price, false);
            holder.setVisible(R.id.price_row, true);
        } else {
            holder.setVisible(R.id.non_steel_price, true);
            holder.setVisible(R.id.price_row, false);

            // If fgj is "" and gj is "950", the non-steel view shows "报价金额:950元" and the steel
            // view is hidden. If gj is "400" and fgj is "600", the steel view shows "钢筋类报价金额:400元"
            // and the non-steel view shows "非钢筋类报价金额:600元". Because fgj is tested first, two "0"
            // values show the gj value.
            if ("0".equals(item.getConfirm_quote_fgj_price()) || TextUtils.isEmpty(item.getConfirm_quote_fgj_price())) {
                holder.setText(R.id.non_steel_price, "报价金额:" + item.getConfirm_quote_gj_price() + "元");
                holder.setVisible(R.id.steel_price, false);
            } else if ("0".equals(item.getConfirm_quote_gj_price()) || TextUtils.isEmpty(item.getConfirm_quote_gj_price())) {
                holder.setText(R.id.non_steel_price, "报价金额:" + item.getConfirm_quote_fgj_price() + "元");
                holder.setVisible(R.id.steel_price, false);
            } else {
                holder.setVisible(R.id.steel_price, true);
                holder.setText(R.id.steel_price, "钢筋类报价金额:" + item.getConfirm_quote_gj_price() + "元");
                holder.setText(R.id.non_steel_price, "非钢筋类报价金额:" + item.getConfirm_quote_fgj_price() + "元");
            }
        }

        // Rows without a remark hide the remark view entirely. No empty label is left behind.
        if (TextUtils.isEmpty(item.getRemarks())) {
            holder.setVisible(R.id.company_remark, false);
        } else {
            holder.setVisible(R.id.company_remark, true);
            holder.setText(R.id.company_remark, "备注: " + item.getRemarks());
        }
    }

    public void setSellers(List<EvaluateResultDetailResult.DataBean.EvaluateResultPackageBean.WinBidCandidateBean> items, String priceType) {
        // The price type is set before the items reach the base class, so binds that follow use
        // it.
        this.priceType = priceType;
        super.setItems(items);
    }
}
