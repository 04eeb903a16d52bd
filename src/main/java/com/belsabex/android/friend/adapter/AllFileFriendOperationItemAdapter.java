/*
 * Binds each upload requirement row. The title joins the item's name, its remark, the allowed file
 * suffixes and an optional-item marker, and a nested list of chosen files is drawn by a fresh
 * UploadFileFriendItemAdapter. Taps leave through one FileItemListener: the row's tap target
 * reports onItemClick with the row position, and a tap on a nested file reports onFileRemoveClick
 * with the row position and that file. The listener field is read when a tap happens, so it can be
 * set before or after binding.
 */
package com.belsabex.android.friend.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.friend.InvitationDetailForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.AllFriendOperationFileUploadData;
import com.belsabex.android.data.FriendFileUploadData;
import com.belsabex.android.friend.business_friends.UploadFileFriendItemAdapter;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

public class AllFileFriendOperationItemAdapter
        extends CommonRecyclerAdapter<AllFriendOperationFileUploadData> {
    /**
     * Receives both row taps and nested file taps; while it is null, both kinds of tap are
     * dropped.
     */
    private FileItemListener listener;

    public AllFileFriendOperationItemAdapter(Context context) {
        super(context);
    }

    /**
     * An upload tap is forwarded only when a listener is set and ClickUtils does not report a fast
     * repeat, so a double tap fires once.
     */
    private void notifyItemClick(final int position, final View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onItemClick(view, position);
        }
    }

    @Override
    public void setItems(List<AllFriendOperationFileUploadData> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position,
                            final AllFriendOperationFileUploadData item) {
        // The remark opens the bracketed note, and the suffix list is appended only when the item
        // carries a non-empty ext list.
        String suffixes = item.getRemark();
        if (item.getExtList() != null && item.getExtList().size() != 0) {
            // Example: ext values pdf and doc build "pdf、doc、", and the substring drops the
            // trailing separator to give "pdf、doc".
            StringBuilder sb = new StringBuilder();
            for (InvitationDetailForAppResult.DataBean.RequirementInfoBean.ExtDataBean.ExtListBean extListBean : item.getExtList()) {
                sb.append(extListBean.getExt() + "、");
            }
            //截取最后一个“、”
            suffixes += " 格式只支持后缀" + sb.substring(0, sb.toString().length() - 1);
        }
        TextView tv_itemFileFriend_typeName = (TextView) holder.getView(R.id.tv_itemFileFriend_typeName);
        String content;
        // An empty notNeed leaves the marker out. When notNeed is present, only the value "1" adds
        // the not-required note, and any other value gives the same text as the empty case.
        if (TextUtils.isEmpty(item.getNotNeed())) {
            content = item.getName() + "(" + suffixes + ")";
        } else {
            content = item.getName() + "(" + suffixes + ("1".equals(item.getNotNeed()) ? " 该项非必填 " : "") + ")";
        }
        SpannableString spannableString = new SpannableString(content);
        // Colouring starts at the end of the name, so only the bracketed part takes color_000000.
        // For example, name "ID" with content "ID(scan)" is coloured from index 2 to 8.
        spannableString.setSpan(new ForegroundColorSpan(TimeUtils.getColor(context, R.color.color_000000)), item.getName().length(), content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_itemFileFriend_typeName.setText(spannableString);
        RecyclerView rv_itemFileFriend_fileOperation = (RecyclerView) holder.getView(R.id.rv_itemFileFriend_fileOperation);
        // A new inner adapter is built on every bind, so a recycled row never keeps the file list
        // of the item it showed before.
        UploadFileFriendItemAdapter uploadFileFriendItemAdapter = new UploadFileFriendItemAdapter(context);
        uploadFileFriendItemAdapter.setLayoutResId(R.layout.item_friend_fast_upload_file);
        uploadFileFriendItemAdapter.setItemClickListener(new ItemClickListener<FriendFileUploadData>() {

            @Override
            public void onItemClick(FriendFileUploadData item) {
                if (listener != null) {
                    // position is the value captured when this row was last bound, and it is
                    // reported together with the tapped file.
                    listener.onFileRemoveClick(position, item);
                }
            }

            @Override
            public void onItemSelected(FriendFileUploadData item, boolean isSelected) {
                //no use
            }
        });
        rv_itemFileFriend_fileOperation.setLayoutManager(new LinearLayoutManager(context));
        rv_itemFileFriend_fileOperation.setAdapter(uploadFileFriendItemAdapter);
        uploadFileFriendItemAdapter.setItems(item.getFriendFileUploadData());
        //上传文件
        holder.setViewClickListener(R.id.ll_itemFileFriend_delete, view -> {
            // This goes through notifyItemClick, so the null check and fast-click filter apply
            // here, while nested file taps above only check for null.
            AllFileFriendOperationItemAdapter.this.notifyItemClick(position, view);
        });
    }

    public void setOnAllFileFriendItemAdapterListener(FileItemListener listener) {
        this.listener = listener;
    }

    public interface FileItemListener {
        void onItemClick(View view, int position);

        void onFileRemoveClick(int position, FriendFileUploadData item);
    }
}
