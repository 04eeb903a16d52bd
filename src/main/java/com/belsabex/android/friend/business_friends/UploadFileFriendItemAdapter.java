/*
 * Shows one name per file and forwards taps on each row's R.id.download view to the inherited
 * itemClickListener. In AllFileFriendItemAdapter that listener passes them on as onSubItemClick
 * with the outer row position.
 */
package com.belsabex.android.friend.business_friends;

import android.content.Context;
import android.view.View;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.FriendFileUploadData;
import com.belsabex.android.utils.ClickUtils;

import java.util.List;

/**
 * File list where only each row's delete button (R.id.download) reports a click, not the row itself.
 */
public class UploadFileFriendItemAdapter extends CommonRecyclerAdapter<FriendFileUploadData> {

    public UploadFileFriendItemAdapter(Context context) {
        super(context);
    }

    private void onFileClick(FriendFileUploadData data, View view) {

        // A tap is dropped when no listener is set or when ClickUtils reports a fast repeat.
        if (itemClickListener != null && !ClickUtils.isFastClick()) {
            itemClickListener.onItemClick(data);
        }
    }

    @Override
    public void setItems(List<FriendFileUploadData> items) {
            super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, FriendFileUploadData data) {
        holder.setText(R.id.file_name, data.getName());
        holder.setViewClickListener(R.id.download, view -> onFileClick(data, view));
    }
}
