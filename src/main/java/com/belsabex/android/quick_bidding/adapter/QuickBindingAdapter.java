/*
 * Binds one inquiry list row: title, publishing company, location, quote count, publish time and a
 * remaining-time label. It also sets up a quote button whose label, colour and enabled state
 * depend on whose inquiry it is, whether it was already quoted and its status. Taps are handed to
 * the listener inherited from CommonRecyclerAdapter.
 */
package com.belsabex.android.quick_bidding.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.common.InquiryListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.Arrays;
import java.util.List;

import app.session.UserPrefsStore;

public class QuickBindingAdapter extends CommonRecyclerAdapter<InquiryListForAppResult.DataBeanX.InquiryListBean.DataBean> {



    public QuickBindingAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, InquiryListForAppResult.DataBeanX.InquiryListBean.DataBean item) {

        // Only the first row passes false to setInvisible for the note block.
        holder.setInvisible(R.id.ll_note, position != 0);
        TextView tv_quote = (TextView) holder.getView(R.id.tv_quote);
        // The button is decided in this order. The user's own company's inquiry gets an enabled
        // view-quote label. An inquiry already quoted ("1") gets a disabled label. An open status
        // of "1" gets an enabled quote-now label. Anything else gets a disabled closed label.
        // getCompany_id must be non-null, since equals is called on it.
        if (item.getCompany_id().equals(UserPrefsStore.getInstance(context).getCompanyId())){
            tv_quote.setEnabled(true);
            tv_quote.setText("查看报价");
            tv_quote.setTextColor(TimeUtils.getColor(context,R.color.c_00BAC0));

        }else {
            if ("1".equals(item.getIsQuoted())){
                tv_quote.setEnabled(false);
                tv_quote.setText("已报价");
                tv_quote.setTextColor(TimeUtils.getColor(context,R.color.c_cccccc));
            }else {
                if ("1".equals(item.getStatus())){
                    tv_quote.setEnabled(true);
                    tv_quote.setText("立即报价");
                    tv_quote.setTextColor(TimeUtils.getColor(context,R.color.c_00BAC0));
                }else {
                    tv_quote.setEnabled(false);
                    tv_quote.setText("报价已截止");

                    tv_quote.setTextColor(TimeUtils.getColor(context,R.color.c_cccccc));
                }
            }
        }

        // The button goes to onItemSelected with false. A tap anywhere else on the row goes to
        // onItemClick. Both ignore rapid repeat taps.
        tv_quote.setOnClickListener(view -> {
            onQuoteClicked(item,view);

        });

        // The remaining-time view is hidden only when the value is exactly "0".
        holder.setVisible(R.id.time,!"0".equals(item.getRemain_days()));
        // A four-part value split on ":" shows only its first part that is not "00", as days, then
        // hours, then minutes, with one leading zero dropped. Example: "03:05:00:00" shows 3 days.
        // If the first three parts are all "00", the text is left empty.
        holder.setText(R.id.time, "");
        List<String> list = Arrays.asList(item.getRemain_days().split(":"));
        // Any value that does not split into exactly four parts leaves the text empty.
        if (list.size() == 4){
            if (!"00".equals(list.get(0))){
                if (list.get(0).startsWith("0")){
                    holder.setText(R.id.time,"剩余"+list.get(0).replaceFirst("0","")+"天");
                }else {
                    holder.setText(R.id.time,"剩余"+list.get(0)+"天");
                }
            }else if (!"00".equals(list.get(1))){
                if (list.get(1).startsWith("0")){
                    holder.setText(R.id.time,"剩余"+list.get(1).replaceFirst("0","")+"小时");
                }else {
                    holder.setText(R.id.time,"剩余"+list.get(1)+"小时");
                }
            }else if (!"00".equals(list.get(2))){
                if (list.get(2).startsWith("0")){
                    holder.setText(R.id.time,"剩余"+list.get(2).replaceFirst("0","")+"分钟");
                }else {
                    holder.setText(R.id.time,"剩余"+list.get(2)+"分钟");
                }
            }
        }

        holder.setText(R.id.tv_touchur, item.getPublish_time() + "发布");
        TextView titleView = (TextView) holder.getView(R.id.tv_title);
        titleView.setText(item.getTitle());
        holder.setText(R.id.tv_people_count, item.getCompany_name());
        holder.setText(R.id.tv_address, item.getProvince_city());
        holder.setText(R.id.tv_jiaoyi_count, item.getQuoted_num() + "家已报价");
        holder.setItemClickListener(view -> {
            onDetailClicked(item,view);

        });

    }

    /**
     * Does nothing when no item listener is set.
     */
    private void onQuoteClicked(InquiryListForAppResult.DataBeanX.InquiryListBean.DataBean item, View view) {
        if (itemClickListener != null&&!ClickUtils.isFastClick()) {
            itemClickListener.onItemSelected(item, false);
        }
    }

    /**
     * Does nothing when no item listener is set.
     */
    private void onDetailClicked(InquiryListForAppResult.DataBeanX.InquiryListBean.DataBean item, View view) {
        if (itemClickListener != null&&!ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }

}
