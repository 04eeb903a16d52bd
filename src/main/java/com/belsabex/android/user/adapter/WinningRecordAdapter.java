/*
 * Binds TenderHistoryData entries into history rows. The tender name is followed by the collection
 * type in smaller, colored text, then buyer company and publish time are set. A tap forwards the
 * item to onItemClick when a listener is set and ClickUtils.isFastClick returns false.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.ztbiao.TenderHistoryData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.GradientTextSpan;

public class WinningRecordAdapter extends CommonRecyclerAdapter<TenderHistoryData> {

    public WinningRecordAdapter(final Context context) {
        super(context);
    }

    private void onItemClicked(TenderHistoryData item, View view) {
        if (itemClickListener != null&&!ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, TenderHistoryData item) {
        // A trailing space is added so the span can end before it. For name "T" and type "公开",
        // tenderName is "T 公开 " with length 5 and spanEnd 4, so the spans cover [2, 4), exactly
        // the type.
        String tenderName = item.getTender_name()+ " " + item.getCollect_type_name() + " ";

        Spannable spannable = new SpannableString(tenderName);
        int spanEnd = tenderName.length() - 1;
        CharacterStyle span = new RelativeSizeSpan(0.8f);
        spannable.setSpan(span, spanEnd - item.getCollect_type_name().length(), spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Start and end colors are equal, so GradientTextSpan gives one solid color.
        int startColor = Color.parseColor("#fc6940");
        int endColor = Color.parseColor("#fc6940");
        CharacterStyle styleSpan = new GradientTextSpan(context, startColor, endColor);
        spannable.setSpan(styleSpan, spanEnd - item.getCollect_type_name().length(), spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) holder.getView(R.id.tv_record_tender_name)).setText(spannable);
        holder.setText(R.id.tv_buyer_company, item.getBuyer_company());
        // The formatted create time is shown with "发布" appended.
        holder.setText(R.id.tv_record_publish_time, item.getCreate_time_format() + "发布");
        holder.setItemClickListener(view -> onItemClicked(item, view));
    }
}
