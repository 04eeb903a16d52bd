/*
 * Binds the downloadable file rows of an application record. Each row shows the file name followed
 * by a coloured download label, and a tap anywhere on the row hands the file to the inherited item
 * click listener. ApplyRecordDetailItemAdapter sets that listener when it creates this adapter.
 */
package com.belsabex.android.friend.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.friend.InvitationDetailForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

public class ApplyRecordDetailAdapter
        extends CommonRecyclerAdapter<InvitationDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean> {
    public ApplyRecordDetailAdapter(Context context) {
        super(context);
    }

    private void onDownloadClick(final InvitationDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item, final View v) {
        // The tap is ignored when no listener is set or ClickUtils reports a fast repeat, so a
        // quick double tap is reported once.
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }

    @Override
    public void setItems(List<InvitationDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position,
                            final InvitationDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item) {
        TextView tv_itemApplyRecordDetail_url = (TextView) holder.getView(R.id.tv_itemApplyRecordDetail_url);
        // Four spaces separate the name from the label, and the span covers only the label. For
        // example, "a.pdf" gives a begin length of 9 and colours indices 9 to 11.
        String begin = item.getFileName() + "    ";
        String end = "下载";
        SpannableString spannableString = new SpannableString(begin + end);
        spannableString.setSpan(new ForegroundColorSpan(TimeUtils.getColor(context, R.color.color_0091ff)), begin.length(),
                (begin + end).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_itemApplyRecordDetail_url.setText(spannableString);
        holder.setItemClickListener(view -> ApplyRecordDetailAdapter.this.onDownloadClick(item, view));
    }
}
