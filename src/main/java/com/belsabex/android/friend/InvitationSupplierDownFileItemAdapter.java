/*
 * Lists FriendFileUploadData files as the file name followed by a blue "下载" label. A row click
 * goes to the base item listener unless ClickUtils.isFastClick reports a rapid repeat.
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

public class InvitationSupplierDownFileItemAdapter extends CommonRecyclerAdapter<FriendFileUploadData> {
    public InvitationSupplierDownFileItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<FriendFileUploadData> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final FriendFileUploadData item) {
        TextView tv =  (TextView) holder.getView(R.id.tvFileName);
        // The coloured span is the last two characters of the text. For example, "b.png" gives
        // "b.png    下载", 11 characters, coloured from 9 to 11. A null name is shown as "null".
        String text = item.getName() + "    下载";
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(TimeUtils.getColor(context, R.color.commonBlue));
        spannableString.setSpan(foregroundColorSpan, text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        holder.setItemClickListener(view -> onFileClick(item, view));
    }

    private void onFileClick(FriendFileUploadData item, View v) {
        // The debounce is checked only after the listener is known to exist.
        if(itemClickListener != null) {
            if (!ClickUtils.isFastClick()) itemClickListener.onItemClick(item);
        }
    }
}
