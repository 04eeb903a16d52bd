/*
 * Binds one block per supplier application field. The field's name and remark go into separate
 * views, and its files go into a nested list drawn by a new DownFileFriendEditAdapter. A tap on a
 * nested file goes to that adapter's item click listener, which passes it on as onFileClick to
 * this adapter's listener if one is set at tap time.
 */
package com.belsabex.android.friend.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.friend.SupplierShowForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;

import java.util.List;

public class DownFileFriendEditItemAdapter
        extends CommonRecyclerAdapter<SupplierShowForAppResult.DataBean.ApplyExtDataBean> {
    private DownFileFriendEditItemListener listener;

    public DownFileFriendEditItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<SupplierShowForAppResult.DataBean.ApplyExtDataBean> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, final int position,
                            final SupplierShowForAppResult.DataBean.ApplyExtDataBean item) {
        // Name and remark are set on every bind. Unlike ApplyRecordDetailItemAdapter, no view is
        // hidden when they are empty.
        holder.setText(R.id.tv_itemDownloadFriendShow_infoName, item.getName());
        holder.setText(R.id.tv_itemDownloadFriendShow_infoRemark, item.getRemark());
        RecyclerView rv_itemFriendShow_files = (RecyclerView) holder.getView(R.id.rv_itemFriendShow_files);
        // The inner adapter is rebuilt on each bind and reuses the item_apply_record_detail row
        // layout, so its file rows look like those of ApplyRecordDetailAdapter.
        DownFileFriendEditAdapter downFileFriendEditAdapter = new DownFileFriendEditAdapter(context);
        downFileFriendEditAdapter.setLayoutResId(R.layout.item_apply_record_detail);
        downFileFriendEditAdapter.setItemClickListener(new ItemClickListener<SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean>() {
            @Override
            public void onItemClick(SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean item) {
                // The listener is read at tap time, and a null listener drops the tap.
                if (listener != null) {
                    listener.onFileClick(item);
                }
            }

            @Override
            public void onItemSelected(SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean item, boolean isSelected) {
                //No Use
            }
        });
        rv_itemFriendShow_files.setLayoutManager(new LinearLayoutManager(context));
        rv_itemFriendShow_files.setAdapter(downFileFriendEditAdapter);
        downFileFriendEditAdapter.setItems(item.getFiles());
    }

    public void setOnDownFileFriendEditItemAdapterListener(DownFileFriendEditItemListener listener) {
        this.listener = listener;
    }

    public interface DownFileFriendEditItemListener {
        void onFileClick(SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean item);
    }
}
