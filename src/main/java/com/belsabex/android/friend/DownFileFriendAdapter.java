/*
 * Lists the files of one application entry. Each row shows the file name followed by a blue "下载"
 * label. Clicking a row passes the file to the base item listener, and ClickUtils.isFastClick
 * drops rapid repeat clicks. DownFileDataFriendItemAdapter uses it as its nested list.
 */
package com.belsabex.android.friend;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.friend.AuditDetailForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

public class DownFileFriendAdapter extends CommonRecyclerAdapter<AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean> {
    public DownFileFriendAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item) {
        TextView tv =  (TextView) holder.getView(R.id.tvFileName);
        // The span covers only the last two characters, which form the label. For example, "a.pdf"
        // becomes "a.pdf    下载", 11 characters long, and characters 9 to 11 are coloured. A null
        // name yields "null    下载".
        String text = item.getFileName() + "    下载";
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(TimeUtils.getColor(context, R.color.commonBlue));
        spannableString.setSpan(foregroundColorSpan, text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        holder.setItemClickListener(view -> onFileClick(item, view));
    }

    private void onFileClick(AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item, View v) {
        // The fast-click check runs only when a listener is set, so clicks made without a listener
        // do not count toward the debounce window.
        if (itemClickListener!=null){
            if (!ClickUtils.isFastClick())itemClickListener.onItemClick(item);
        }
    }
}
