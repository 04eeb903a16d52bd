/*
 * Lists purchase records for invoicing, each with a status label and a checkbox. The checkbox's
 * checked state is mirrored into the item's select flag. Only status-0 rows restore their saved
 * checked state on bind and react to row taps. After each toggle, the item goes to
 * itemClickListener.onItemClick so the host can recompute the selection.
 */
package com.belsabex.android.quick_bidding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.common.InvoiceListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.TimeUtils;

public class InvoiceReimburseAdapter extends CommonRecyclerAdapter<InvoiceListResult.DataBeanX.DataBean> {

    public InvoiceReimburseAdapter(Context context) {
        super(context);
    }


    private void onCheckChanged(InvoiceListResult.DataBeanX.DataBean item, View view) {
        // The new checked state is written to the item before the listener is notified, so the
        // listener and later binds both see it. This path does not check the invoice status.
        item.setSelect(((CheckBox) view).isChecked());
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item);
        }
    }

    /**
     * Row taps do nothing when there is no listener or when the status is not 0. Otherwise they
     * flip the checkbox and copy its new state into the item.
     */
    private void onItemClicked(InvoiceListResult.DataBeanX.DataBean item, CheckBox checkBox, View view) {
        if (itemClickListener != null) {
            //0：未开票  1：已申请  2：已开票
            if ("0".equals(item.getIs_invoice())) {
                checkBox.setChecked(!checkBox.isChecked());
                item.setSelect(checkBox.isChecked());
                itemClickListener.onItemClick(item);
            }
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, InvoiceListResult.DataBeanX.DataBean item) {

        holder.setText(R.id.tv_go_price, "消费金额：" + item.getTotal_price() + "元/购报价数" + item.getQuote_time() + "次");
        holder.setText(R.id.tv_gou, item.getCreate_time() + "订购");
        //0：未开票  1：已申请  2：已开票
        TextView tvStatus = (TextView) holder.getView(R.id.tv_invoice_status);
        // Any value other than 0 or 1, including null, gets the third label.
        if ("0".equals(item.getIs_invoice())) {
            tvStatus.setTextColor(TimeUtils.getColor(context, R.color.testGreen));
            tvStatus.setText("未开票");
            holder.setInvisible(R.id.checkbox, true);
        } else if ("1".equals(item.getIs_invoice())) {
            tvStatus.setTextColor(TimeUtils.getColor(context, R.color.testBlue));
            tvStatus.setText("已申请");
            holder.setInvisible(R.id.checkbox, false);
        } else {
            tvStatus.setTextColor(TimeUtils.getColor(context, R.color.testBlue));
            tvStatus.setText("已开票");
            holder.setInvisible(R.id.checkbox, false);
        }
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        // Only status-0 rows take their checked state from the item; the other rows leave the
        // checkbox state untouched.
        if ("0".equals(item.getIs_invoice())) {
            checkBox.setChecked(item.isSelect());
        }
        checkBox.setOnClickListener(v -> onCheckChanged(item, v));
        holder.setItemClickListener(view -> onItemClicked(item, checkBox, view));
    }
}
