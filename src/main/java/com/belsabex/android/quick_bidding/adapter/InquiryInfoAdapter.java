/*
 * Lists supplier quotes for one inquiry. Each row shows a 1-based index, the company name, quote
 * history counts, the contact phone with the contact's name, two amounts and the update time. The
 * quote-detail view calls onItemClick on the inherited listener, and the call icon calls
 * onItemSelected(item, false).
 */
package com.belsabex.android.quick_bidding.adapter;

import android.content.Context;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.common.ViewQuoteListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

public class InquiryInfoAdapter extends CommonRecyclerAdapter<ViewQuoteListResult.DataBean.QuoteInfoBean> {


    public InquiryInfoAdapter(Context context) {
        super(context);
    }

    private void onQuoteClicked(ViewQuoteListResult.DataBean.QuoteInfoBean item, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    private void onPhoneClicked(ViewQuoteListResult.DataBean.QuoteInfoBean item, View view) {
        itemClickListener.onItemSelected(item, false);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ViewQuoteListResult.DataBean.QuoteInfoBean item) {
        holder.setText(R.id.tv_num, position + 1 + "");
        holder.setText(R.id.tv_title, item.getCompany_name());
        // Two counts come from the item: the number of historical quotes and the number of
        // successful deals.
        holder.setText(R.id.tv_price, "历史报价" + item.getHistory_quotes() + "次  累计成交" + item.getSuccess_quotes() + "次");

        holder.setText(R.id.tv_phone, item.getLink_phone() + "(" + item.getLinker() + ")");
        // tv_baojia shows free_total_amount and tv_shuiBaojia shows total_amount, each prefixed
        // with the ￥ sign.
        holder.setText(R.id.tv_baojia, "￥" + item.getFree_total_amount());
        holder.setText(R.id.tv_shuiBaojia, "￥" + item.getTotal_amount());
        holder.setText(R.id.tv_time, item.getUpdate_time());
        holder.setViewClickListener(R.id.tv_quote_detail, view -> onQuoteClicked(item, view));
        holder.setViewClickListener(R.id.iv_call, view -> onPhoneClicked(item, view));
    }
}
