/*
 * Binds one quote list row: the inquiry title and total in fake bold, the inquiring company, the
 * contact name and phone, a creation time, and a deadline state computed against the current
 * clock. The deadline state decides whether the reimburse button is shown. Taps go to two
 * listeners: the inherited item listener, and an OnReimburseListener set through
 * setOnEditClickListener.
 */
package com.belsabex.android.quick_bidding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.common.QuoteListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.BadgeUtils;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimeUtils;

import java.text.ParseException;

public class QuotationReimburseAdapter extends CommonRecyclerAdapter<QuoteListForAppResult.DataBeanX.DataBean> {

    /**
     * Set through setOnEditClickListener. Reimburse taps are dropped while it is null.
     */
    private OnReimburseListener reimburseListener;

    public QuotationReimburseAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, QuoteListForAppResult.DataBeanX.DataBean item) {

        // Shows the spacer below every row except the last.
        holder.setVisible(R.id.view_space, position != items.size() - 1);


        TextView tv_content = (TextView) holder.getView(R.id.tv_content); //title
        // Fake bold is set on the TextPaint, so the text is drawn bold without a bold typeface.
        tv_content.getPaint().setFakeBoldText(true);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        tv_price.getPaint().setFakeBoldText(true);
        tv_content.setText(item.getInquiry_title());
        tv_price.setText(item.getTotal_amount());

        holder.setText(R.id.tv_name, item.getInquiry_company_name());
        holder.setText(R.id.tv_phone, item.getLink_man() + "/" + item.getLink_phone());

        // A purely numeric create time is treated as a timestamp and formatted; any other text is
        // shown as is. When the value is empty, the view's text is not set here.
        if (!TextUtils.isEmpty(item.getCreate_time())) {

            if (BadgeUtils.isNumeric(item.getCreate_time())){
                holder.setText(R.id.tv_create_time, TimeUtils.formatTimestamp(NumberUtils.parseTimestamp(item.getCreate_time())) + "发布");
            }else {
                holder.setText(R.id.tv_create_time, item.getCreate_time() + "发布");
            }
        }

        // Set before the deadline check. The catch branch passes false instead.
        holder.setInvisible(R.id.iv_time, true);
        try {
            // Past the deadline, the row shows the closed label, the end icon and grey text, and
            // the reimburse button is hidden. Otherwise the reimburse button shows and the text
            // becomes the time left from now until expiry, in the c_f5686d colour.
            if (System.currentTimeMillis() > TimeUtils.parseMinuteTime(item.getExpired())) {

                holder.setText(R.id.tv_time, "报价已截止");
                holder.setImageResource(R.id.iv_time, R.mipmap.time_end);
                holder.setTextColor(R.id.tv_time, TimeUtils.getColor(context, R.color.c_cccccc));
                holder.setVisible(R.id.tv_reimburse, false);
            } else {
                holder.setVisible(R.id.tv_reimburse, true);
                holder.setInvisible(R.id.tv_time, true);
                holder.setImageResource(R.id.iv_time, R.mipmap.time_offering);
                holder.setText(R.id.tv_time, TimeUtils.formatRemainingTime(System.currentTimeMillis(), item.getExpired()));
                holder.setTextColor(R.id.tv_time, TimeUtils.getColor(context, R.color.c_f5686d));
            }

        } catch (ParseException e) {
            // An expiry that cannot be parsed clears the time text and hides the reimburse button.
            e.printStackTrace();
            holder.setText(R.id.tv_time, "");
            holder.setInvisible(R.id.iv_time, false);
            holder.setVisible(R.id.tv_reimburse, false);
        }


        // The delete view goes to onItemSelected with false. A tap on the row goes to onItemClick.
        // All three click paths ignore rapid repeat taps.
        holder.setViewClickListener(R.id.tv_delete, view -> {
            onDetailClicked(item, view);
        });

        holder.setItemClickListener(view -> {
            onItemClicked(item, view);
        });

        holder.setViewClickListener(R.id.tv_reimburse, view -> {

            onReimburseClicked(item, view);

        });

    }

    /**
     * Requires a listener set through setOnEditClickListener.
     */
    private void onReimburseClicked(QuoteListForAppResult.DataBeanX.DataBean item, View view) {
        if (reimburseListener != null && !ClickUtils.isFastClick()) {

            reimburseListener.onReimburse(item);

        }
    }

    private void onItemClicked(QuoteListForAppResult.DataBeanX.DataBean item, View view) {
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }

    private void onDetailClicked(QuoteListForAppResult.DataBeanX.DataBean item, View view) {
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemSelected(item, false);
        }
    }

    /**
     * Replaces the reimburse listener. Passing null turns reimburse taps off.
     */
    public void setOnEditClickListener(OnReimburseListener listener) {
        this.reimburseListener = listener;
    }

    public interface OnReimburseListener {
        void onReimburse(QuoteListForAppResult.DataBeanX.DataBean item);
    }

}
