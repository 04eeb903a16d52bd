/*
 * Binds each upload-requirement row: a name line with an image span and a coloured remark, a
 * nested file list, and a row-level button. A fresh UploadFileFriendItemAdapter is built on every
 * bind and shown in the row's inner RecyclerView. Its file taps are forwarded to the shared
 * ItemActionListener together with the outer row position. The button tap goes through
 * dispatchClick instead, so one listener receives both kinds of event.
 */
package com.belsabex.android.friend.business_friends;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.friend.ApplyDemandInfoForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.AllFriendFileUploadData;
import com.belsabex.android.data.FriendFileUploadData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

// 所有文件
public class AllFileFriendItemAdapter extends CommonRecyclerAdapter<AllFriendFileUploadData> {

    public AllFileFriendItemAdapter(Context context) {
        super(context);
    }

    /**
     * Row-level action from the upload button (R.id.download_all). It is dropped when no listener is set or the
     * tap is debounced.
     */
    private void dispatchClick(int position, View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onItemAction(view, position);
        }
    }

    @Override
    public void setItems(List<AllFriendFileUploadData> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, AllFriendFileUploadData data) {
        String remark;
        // With a non-empty extList, each entry is written as name(ext) followed by the 、
        // separator, and the trailing separator is then cut off. Entries (Word, doc) and (PDF,
        // pdf) give "Word(doc)、PDF(pdf)", which is appended after the remark and " 格式支持".
        if (data.getExtList() != null && data.getExtList().size() != 0) {
            StringBuilder formats = new StringBuilder();
            for (ApplyDemandInfoForAppResult.DataBean.RequirementInfoBean.ExtDataBean.ExtListBean bean : data.getExtList()) {
                formats.append(bean.getName() + "(" + bean.getExt() + ")、");
            }
            remark = data.getRemark() + " 格式支持" + formats.substring(0, formats.toString().length() - 1);
        } else {
            remark = data.getRemark();
        }

        TextView name = (TextView) holder.getView(R.id.name);
        // Both span offsets count back from the end, so they depend on this exact template. With
        // name "ID" and remark "abc" the text is "ID( 图 abc)" of length 10: the image covers index
        // 4, the 图 character, and the colour covers 6 to 9, which is exactly the remark. Changing
        // the literal pieces means changing both offsets.
        String showName = data.getName() + "( 图 " + remark + ")";
        SpannableString spannableString = new SpannableString(showName);
        ImageSpan imgSpan = new ImageSpan(context, R.drawable.require_must_icon, ImageSpan.ALIGN_BOTTOM);
        spannableString.setSpan(imgSpan, showName.length() - (remark.length() + 3), showName.length() - (remark.length() + 2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(TimeUtils.getColor(context,R.color.text_start_color));
        spannableString.setSpan(redSpan, showName.length() - (remark.length() + 1), showName.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.setText(spannableString);

        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv);
        // A new nested adapter is built per bind. Its file taps carry the position captured at
        // bind time and are already debounced inside that adapter.
        final UploadFileFriendItemAdapter adapter = new UploadFileFriendItemAdapter(context);
        adapter.setLayoutResId(R.layout.download_file_friend_item);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<FriendFileUploadData>() {
            @Override
            public void onItemClick(FriendFileUploadData file) {
                if (listener != null) {
                    listener.onSubItemClick(position, file);
                }
            }

            @Override
            public void onItemSelected(FriendFileUploadData file, boolean isSelected) {
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
        adapter.setItems(data.getFriendFileUploadData());

        holder.setViewClickListener(R.id.download_all, view -> dispatchClick(position, view));
    }

    /**
     * Single listener for both the row action and the nested file taps. While it is null both are
     * ignored.
     */
    private ItemActionListener listener;

    public void setOnAllFileFriendItemAdapterListener(ItemActionListener listener) {
        this.listener = listener;
    }

    public interface ItemActionListener {

        void onItemAction(View view, int position);

        void onSubItemClick(int position, FriendFileUploadData data);
    }

}
