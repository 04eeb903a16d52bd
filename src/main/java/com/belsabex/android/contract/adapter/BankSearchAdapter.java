/*
 * Lists bank search results as a bank line and a branch line, and colors the first match of the
 * search keyword in the branch line red. updateItems stores the keyword before handing the list to
 * the base adapter, so bindItem reads the keyword of the current query for every row.
 */
package com.belsabex.android.contract.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.contract.BankInfoResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

public class BankSearchAdapter extends CommonRecyclerAdapter<BankInfoResult.DataBeanX.DataBean> {
    /**
     * Set only by updateItems. bindItem calls contains on it, so the list must be supplied through
     * updateItems rather than through setItems alone.
     */
    private String keyword;

    public BankSearchAdapter(Context context) {
        super(context);
    }

    /**
     * Forwards a tap only when a listener is set and ClickUtils.isFastClick() does not flag the
     * click.
     */
    private void onItemClicked(BankInfoResult.DataBeanX.DataBean item, View view) {
        if (this.itemClickListener != null
                && !ClickUtils.isFastClick())
            itemClickListener.onItemClick(item);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position,
                            final BankInfoResult.DataBeanX.DataBean item) {

        ((TextView) holder.getView(R.id.list_bank_label)).setText("银行: " + item.getBank());
        TextView tvBranchName = (TextView) holder.getView(R.id.list_branch_label);
        // With no subbranch, the bank name fills the branch line. The six-character label comes
        // first, so a keyword matching the start of the name is colored from index 6. indexOf
        // searches the whole line, so a keyword found in the label colors the label instead.
        if (TextUtils.isEmpty(item.getSubbranch())) {
            String branchLine = "支行名称: " + item.getBank();
            if (branchLine.contains(keyword)) {
                SpannableString spannableString = new SpannableString(branchLine);
                ForegroundColorSpan span = new ForegroundColorSpan(TimeUtils.getColor(context, R.color.red));
                spannableString.setSpan(span, branchLine.indexOf(keyword), branchLine.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBranchName.setText(spannableString);
            } else {
                tvBranchName.setText(branchLine);
            }
        } else {
            String branchLine = "支行名称: " + item.getSubbranch();
            if (branchLine.contains(keyword)) {
                SpannableString spannableString = new SpannableString(branchLine);
                ForegroundColorSpan span = new ForegroundColorSpan(TimeUtils.getColor(context, R.color.red));
                spannableString.setSpan(span, branchLine.indexOf(keyword), branchLine.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvBranchName.setText(spannableString);
            } else {
                tvBranchName.setText(branchLine);
            }
        }

        holder.setItemClickListener(v -> onItemClicked(item, v));
    }

    public void updateItems(
            String keyword, List<BankInfoResult.DataBeanX.DataBean> items) {
        this.keyword = keyword;
        super.setItems(items);
    }

}
