package com.belsabex.android.main.upload_demo;

import android.content.Context;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

/**
 * The files of one upload: each row shows the file's name, and a tap on it reports the file.
 */
public class UploadFileInfoAdapter extends CommonRecyclerAdapter<NearFileBean> {

    public UploadFileInfoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, NearFileBean item) {
        holder.setText(R.id.upload_file_name, item.getFileRealName());
        holder.setItemClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }
}
