/*
 * Binds third-party bid rows. The bold title is the bid name followed by its type name, and the
 * type name is drawn at 80% size in one colour through GradientTextSpan. The row also shows the
 * bidding company, the province and the release time followed by "发布". Tapping a row passes its
 * data to the item click listener.
 */
package com.belsabex.android.homePage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.ztbiao.ThirdbidListData;
import com.belsabex.android.utils.GradientTextSpan;

/**
 * Description:
 * 第三方标列表adapter
 */
public class ThreeWayBiddingAdapter extends CommonRecyclerAdapter<ThirdbidListData> {

    public ThreeWayBiddingAdapter(Context context) {
        super(context);
    }

    private void onItemClick(ThirdbidListData data, View view) {
        if (null != itemClickListener) {
            itemClickListener.onItemClick(data);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ThirdbidListData data) {
        // The trailing space keeps the styled type name from ending the string and leaves the
        // space outside the span.
        String content = data.getName() + " " + data.getType_name()
                + " ";
        Spannable spannable = new SpannableString(content);
        // The span covers exactly the type name. For example, with name "Road" and type "Steel",
        // the content "Road Steel " is 11 characters long, so start = 11 - 1 - 5 = 5 and end = 10,
        // which selects "Steel".
        int start = content.length() - 1 - data.getType_name().length();
        int end = content.length() - 1;
        spannable.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new GradientTextSpan(context, Color.parseColor("#fc6940"), Color.parseColor("#fc6940")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textview = (TextView) holder.getView(R.id.tv_bid_title);
        textview.getPaint().setFakeBoldText(true);
        textview.setText(spannable);
        holder.setText(R.id.tv_company_name, data.getBid_company());
        holder.setText(R.id.tv_city_name, data.getProvince_name());
        holder.setText(R.id.tv_release_time, data.getRelease_time_format() + "发布");

        holder.setItemClickListener(view -> onItemClick(data, view));
    }

}
