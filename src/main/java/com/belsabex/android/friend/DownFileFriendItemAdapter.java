/*
 * Shows each uploaded FriendFileUploadData as its name followed by a blue "下载" label. Clicking a
 * row hands the item to the base item listener, and ClickUtils.isFastClick suppresses quick repeat
 * clicks.
 */
package com.belsabex.android.friend;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.FriendFileUploadData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

public class DownFileFriendItemAdapter extends CommonRecyclerAdapter<FriendFileUploadData> {
    public DownFileFriendItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<FriendFileUploadData> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final FriendFileUploadData item) {
        TextView tv =  (TextView) holder.getView(R.id.tvFileName);
        // Only the final two characters, the label, are coloured. For example, "x.doc" gives
        // "x.doc    下载", of length 11, with the span over characters 9 to 11.
        String text = item.getName() + "    下载";
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(TimeUtils.getColor(context, R.color.commonBlue));
        spannableString.setSpan(foregroundColorSpan, text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        holder.setItemClickListener(view -> onFileClick(item, view));
    }

    private void onFileClick(FriendFileUploadData item, View v) {
        // When no listener is set, clicks are ignored and isFastClick is never consulted.
        if (itemClickListener!=null){
            if (!ClickUtils.isFastClick())itemClickListener.onItemClick(item);
        }
    }
}
