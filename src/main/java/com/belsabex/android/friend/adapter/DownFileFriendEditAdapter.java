/*
 * Binds the downloadable file rows of a supplier's application data. Each row shows the file name
 * with a coloured download label after it. A tap on the row passes the file to the inherited item
 * click listener, which DownFileFriendEditItemAdapter sets when it creates this adapter.
 */
package com.belsabex.android.friend.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.friend.SupplierShowForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

public class DownFileFriendEditAdapter
        extends CommonRecyclerAdapter<SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean> {
    public DownFileFriendEditAdapter(Context context) {
        super(context);
    }

    private void onDownloadClick(final SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean item, final View v) {
        // The tap is dropped when no listener is set or ClickUtils reports a fast repeat, so a
        // quick double tap is reported once.
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(item);
        }
    }

    @Override
    public void setItems(List<SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position,
                            final SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean item) {
        TextView tv_itemApplyRecordDetail_url = (TextView) holder.getView(R.id.tv_itemApplyRecordDetail_url);
        // Only the label after the four-space gap is coloured color_0091ff. For example, "b.doc"
        // gives a begin length of 9 and a span from 9 to 11.
        String begin = item.getFileName() + "    ";
        String end = "下载";
        SpannableString spannableString = new SpannableString(begin + end);
        spannableString.setSpan(new ForegroundColorSpan(TimeUtils.getColor(context, R.color.color_0091ff)), begin.length(),
                (begin + end).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_itemApplyRecordDetail_url.setText(spannableString);
        //下载
        holder.setItemClickListener(view -> DownFileFriendEditAdapter.this.onDownloadClick(item, view));
    }
}
