/*
 * Binds each inquiry goods entry to a row that shows a 1-based index, the product name, and
 * labelled lines for purchased amount with unit, brand, spec and remark.
 */
package com.belsabex.android.quick_bidding.adapter;

import android.content.Context;

import com.zalbelia.retrofit_http_library.models.common.InquiryDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

public class BindingInfoAdapter extends CommonRecyclerAdapter<InquiryDetailResult.DataBean.InquiryGoodsInfoBean> {


    public BindingInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, InquiryDetailResult.DataBean.InquiryGoodsInfoBean item) {
        // Because + is left-associative this is (position + 1) + "", so position 0 displays as 1.
        holder.setText(R.id.tv_num, position + 1 + "");
        holder.setText(R.id.tv_product_name, item.getProduct_name());
        holder.setText(R.id.tv_price, "采购量：" + item.getPurchased_amount()+item.getUnit());
        holder.setText(R.id.tv_brand, "品牌：" + item.getBrand_name());
        holder.setText(R.id.tv_spec, "规格型号：" + item.getSpec());
        holder.setText(R.id.tv_remark, "备注：" + item.getRemark());
    }
}
